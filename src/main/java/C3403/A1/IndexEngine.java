/*
 * Declares calculateIndex, which maps four readings to an integer index.
 */
package C3403.A1;

public interface IndexEngine {

    public int calculateIndex(double RSP, double SO2, double NO2, double O3);
}
