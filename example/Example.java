import C3403.A1.IUTEngine;
import C3403.A1.IndexEngine;
import C3403.A1.OracleEngine;

/**
 * Prints each engine's index for the readings given on the command line, in the order RSP, SO2,
 * NO2, O3.
 */
public class Example {

    /**
     * At least four numeric arguments: fewer throw ArrayIndexOutOfBoundsException, non-numeric
     * text NumberFormatException.
     */
    public static void main(String[] args) {
        double RSP = Double.parseDouble(args[0]);
        double SO2 = Double.parseDouble(args[1]);
        double NO2 = Double.parseDouble(args[2]);
        double O3 = Double.parseDouble(args[3]);
        // Both engines get the same readings, so the printed lines compare directly.
        IndexEngine[] engines = {new IUTEngine(), new OracleEngine()};
        for (IndexEngine engine : engines) {
            System.out.println(engine.getClass().getSimpleName() + ": " + engine.calculateIndex(RSP, SO2, NO2, O3));
        }
    }
}
