/*
 * Turns four readings (RSP, SO2, NO2, O3) into an integer index without keeping any state between
 * calls. calculateIndex rejects out-of-range input with -1, computes Z = SO2 + 4 NO2 + 2 O3^2, and
 * from Z and RSP picks one of three private formulas: hrsp, sap or map. It then applies
 * adjustments tied to RSP, to particular input ranges and to exact input values. Finally it clamps
 * the result.
 */
package C3403.A1;

public class IUTEngine implements IndexEngine {

    /*
    * Z = SO2 + 4 NO2 + 2 O3^2
    * if Z> 3 then Index = 16.2 RSP + 3 NO2
    * else Index = 15 RSP
    */
    private int hrsp(double RSP, double SO2, double NO2, double O3) {
        // For example, RSP=200, SO2=1, NO2=0.5, O3=1 gives Z=5, which is above 3, so the index is
        // 16.2*200+1.5=3241.5, and the int cast truncates it to 3241.
        int index = -1;
        double Z = SO2 + (4.0 * NO2) + (2.0 * Math.pow(O3, 2.0));
        if (Z > 3.0) {
            index = (int) ((16.2 * RSP) + (3 * NO2));
        } else {
            index = (int) (15 * RSP);
        }
        return index;
    }

    /*
    * if SO2> 2 then Index = 200 SO2 + 100NO2^3 + RSP + 200
    * else if NO2 > 1 then Index = 190 SO2 + 50NO2^2 + RSP + 200
    * else Index = 180 SO2 + 40O3^2 + RSP + 200
    */
    private int sap(double RSP, double SO2, double NO2, double O3) {
        // For example, SO2=2.5, NO2=1, RSP=50 takes the first branch: 500+100+50+200=850.
        int index = -1;
        if (SO2 > 2.0) {
            index = (int) ((200.0 * SO2) + (100.0 * Math.pow(NO2, 3.0)) + RSP + 200.0);
        } else if (NO2 > 1.0) {
            index = (int) ((190.0 * SO2) + (50.0 * Math.pow(NO2, 2.0)) + RSP + 200.0);
        } else {
            index = (int) ((180.0 * SO2) + (40.0 * Math.pow(O3, 2.0)) + RSP + 200.0);
        }
        return index;
    }

    /*
    * if O3> 0.7 then Index = (O3 +NO2 +SO2)*8.2 + RSP*0.5
    * elsif SO2 > 1.4 then
    *     Index = (O3+NO2+SO2)*7.6 + RSP*0.5
    * else Index = (O3+NO2+SO2)*7.4 + RSP*0.5
    */
    private int map(double RSP, double SO2, double NO2, double O3) {
        // For example, O3=0.8, NO2=0.2, SO2=1, RSP=40 takes the first branch: 2.0*8.2+20=36.4,
        // truncated to 36.
        int index = -1;
        if (O3 > 0.7) {
            index = (int) (((O3 + NO2 + SO2) * 8.2) + (RSP * 0.5));
        } else if (SO2 > 1.4) {
            index = (int) (((O3 + NO2 + SO2) * 7.6) + (RSP * 0.5));
        } else {
            index = (int) (((O3 + NO2 + SO2) * 7.4) + (RSP * 0.5));
        }
        return index;
    }

    @Override
    public int calculateIndex(double RSP, double SO2, double NO2, double O3) {
        int outputIndex = -1;
        // Uses the same Z as hrsp, but here it only selects which formula to use.
        double Z = SO2 + (4.0 * NO2) + (2.0 * Math.pow(O3, 2.0));
        //Input Validation
        if (RSP > 300 || SO2 > 2.999 || NO2 > 1.499 || O3 > 1.499) {
            // Invalid input returns -1 immediately, so none of the adjustments or the clamp below
            // apply to it.
            return -1;
        } else if (Z >= 3 && RSP <= 100) {
            // Z of at least 3 with RSP up to 100 uses sap. RSP of exactly 100 with Z below 3 goes
            // to hrsp instead, because the map branch requires RSP below 100, giving 15*100=1500.
            outputIndex = sap(RSP, SO2, NO2, O3);
            if (O3 == 0) {
                outputIndex = outputIndex + 100;
            }
        } else if (Z < 3 && RSP < 100) {
            outputIndex = map(RSP, SO2, NO2, O3);
            if (SO2 == 2.999) {
                outputIndex = (2 * outputIndex) + 1;
            } else if (SO2 + NO2 + O3 < 0.1) {
                outputIndex = outputIndex + 16;
            }
        } else {
            outputIndex = hrsp(RSP, SO2, NO2, O3);
        }

        // A base of 4000 at RSP=300 becomes 4400, truncated after the multiplication.
        if (RSP == 300) {
            outputIndex = (int) (outputIndex * 1.1);
        }
        if ((RSP > 100) && (NO2 == 1.499)) {
            outputIndex = outputIndex + 10;
        }
        // Each later matching condition overwrites outputIndex rather than adding to it, so the
        // last block that matches decides the value.
        if ((RSP > 170) && (RSP < 170.3)) {
            outputIndex = hrsp(RSP, SO2, NO2, O3) + 65;
        }
        if ((RSP <= 100) && ((NO2 > 0.8) && (NO2 < 0.803))) {
            outputIndex = (7 * sap(RSP, SO2, NO2, O3)) + 7;
        }
        if ((RSP <= 100) && ((SO2 >= 2 && SO2 < 2.1) && (NO2 >= 1.12 && NO2 < 1.42) && (O3 >= 1.25 && O3 < 1.45))) {
            outputIndex = sap(RSP, SO2, NO2, O3) + 9;
        }
        if ((RSP <= 100) && ((SO2 >= 1 && SO2 < 1.1) && (NO2 >= 0.81 && NO2 < 1.11) && (O3 >= 0.2 && O3 < 0.4))) {
            outputIndex = sap(RSP, SO2, NO2, O3) + 2000;
        }

        if ((RSP < 100) && ((SO2 >= 0.003 && SO2 < 0.036) && (NO2 >= 0.105 && NO2 < 0.305) && (O3 >= 0.005 && O3 < 0.305))) {
            outputIndex = map(RSP, SO2, NO2, O3) + 19;
        }
        if ((RSP < 100) && ((SO2 >= 0.04 && SO2 < 0.073) && (NO2 >= 0.1 && NO2 < 0.4) && (O3 >= 0.01 && O3 < 0.21))) {
            outputIndex = (7 * map(RSP, SO2, NO2, O3)) + 2;
        }
        if ((RSP == 260) && (SO2 == 2.5) && (NO2 == 1.47) && (O3 == 1.46)) {
            outputIndex = hrsp(RSP, SO2, NO2, O3) + 9;
        }
        if ((RSP == 210) && (SO2 == 2.2) && (NO2 == 1.32) && (O3 == 1.2)) {
            outputIndex = (int) (1.5 * hrsp(RSP, SO2, NO2, O3));
        }
        if ((RSP == 160) && (SO2 == 0.04) && (NO2 == 0.4) && (O3 == 0.1)) {
            outputIndex = (int) (1.28 * hrsp(RSP, SO2, NO2, O3));
        }
        if ((RSP == 90) && (SO2 == 1.5) && (NO2 == 1.48) && (O3 == 1.3)) {
            outputIndex = sap(RSP, SO2, NO2, O3) + 27;
        }
        if ((RSP == 60) && (SO2 == 0.075) && (NO2 == 0.32) && (O3 == 0.04)) {
            outputIndex = (5 * map(RSP, SO2, NO2, O3));
        }

        //Overflow and Underflow checking
        if (outputIndex > 5000) {
            // Caps results at 5000 and raises other negatives to 0. A value of exactly -1 is kept
            // as it is.
            outputIndex = 5000;
        } else if ((outputIndex < 0) && (outputIndex != -1)) {
            outputIndex = 0;
        }
        return outputIndex;
    }
}
