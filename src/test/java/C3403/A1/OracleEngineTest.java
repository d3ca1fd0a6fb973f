/*
 * Checks OracleEngine through the IndexEngine interface. The tests cover a minimum run time of 100
 * ms, inclusive input limits, the base formula's order of RSP before Z, negative results passed
 * through unchanged, and the interrupt flag surviving a call.
 */
package C3403.A1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class OracleEngineTest {

    private final IndexEngine engine = new OracleEngine();

    @Test
    public void calculatesIndexInAtLeast100Ms() {
        long start = System.nanoTime();
        // Z = 0.5 + 2 + 0.5 = 3 goes to map = 1.5 * 7.4 + 5.
        assertEquals(16, engine.calculateIndex(10, 0.5, 0.5, 0.5));
        // The nanoTime difference is in nanoseconds, so 100_000_000 is 100 ms.
        assertTrue(System.nanoTime() - start >= 100_000_000L);
    }

    @Test
    public void inputLimitsAreInclusive() {
        // Every reading at its limit is accepted: hrsp = 16.2 * 300 + 3 * 1.499.
        assertEquals(4864, engine.calculateIndex(300, 2.999, 1.499, 1.499));
        // Each of these calls puts one reading just past its limit with the others at zero, and
        // each must give -1.
        assertEquals(-1, engine.calculateIndex(300.001, 0, 0, 0));
        assertEquals(-1, engine.calculateIndex(10, 3.0, 0, 0));
        assertEquals(-1, engine.calculateIndex(10, 0, 1.5, 0));
        assertEquals(-1, engine.calculateIndex(10, 0, 0, 1.5));
    }

    @Test
    public void baseFormulaFollowsRSPThenZ() {
        // RSP exactly 100 and Z exactly 3: map = 1.5 * 7.4 + 50.
        assertEquals(61, engine.calculateIndex(100, 0.5, 0.5, 0.5));
        // Z = 3.4: sap = 90 + 10 + 10 + 200.
        assertEquals(310, engine.calculateIndex(10, 0.5, 0.6, 0.5));
        // RSP above 100: hrsp = 15 * 200, as Z is not above 3.
        assertEquals(3000, engine.calculateIndex(200, 0.5, 0.5, 0.5));
    }

    @Test
    public void negativeResultPassesThrough() {
        // map = -100 * 0.5.
        assertEquals(-50, engine.calculateIndex(-100, 0, 0, 0));
    }

    @Test
    public void interruptIsSetAgainAndIndexReturned() {
        // The current thread is interrupted before the call, yet the full index must still come
        // back.
        Thread.currentThread().interrupt();
        assertEquals(16, engine.calculateIndex(10, 0.5, 0.5, 0.5));
        // Thread.interrupted() both reports and clears the flag, so later tests on this thread
        // start uninterrupted.
        assertTrue(Thread.interrupted());
    }
}
