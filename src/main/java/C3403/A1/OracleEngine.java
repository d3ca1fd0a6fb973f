package C3403.A1;

/**
 * Chooses one base formula by RSP, then by Z, with no further adjustments.
 */
public class OracleEngine implements IndexEngine {

    /*
     * Z = SO2 + 4 NO2 + 2 O3^2
     * if Z> 3 then Index = 16.2 RSP + 3 NO2
     * else Index = 15 RSP
     */
    private int hrsp(double RSP, double SO2, double NO2, double O3) {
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
        double Z = SO2 + (4.0 * NO2) + (2.0 * Math.pow(O3, 2.0));

        // The limits are inclusive. An SO2 of 2.999 is accepted and 3.0 is rejected.
        if (RSP > 300 || SO2 > 2.999 || NO2 > 1.499 || O3 > 1.499) {
            outputIndex = -1;
        } else {
            if (RSP > 100) {
                outputIndex = hrsp(RSP, SO2, NO2, O3);
            } else {
                // Z exactly 3 goes to map. RSP exactly 100 stays in this branch.
                if (Z > 3) {
                    outputIndex = sap(RSP, SO2, NO2, O3);
                } else {
                    outputIndex = map(RSP, SO2, NO2, O3);
                }
            }

        }

        // Only an upper cap applies here. Negative results, including -1, pass through unchanged.
        if (outputIndex > 5000) {
            outputIndex = 5000;
        }

        try {
            // Every call takes at least 100 ms. On interrupt the flag is set again so callers can
            // see it, and the index is still returned.
            Thread.sleep(100);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }

        return outputIndex;
    }
}
