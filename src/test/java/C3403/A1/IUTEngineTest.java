package C3403.A1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class IUTEngineTest {

    /**
     * JUnit creates a new test instance per method, so each test gets its own engine.
     */
    private final IndexEngine engine = new IUTEngine();

    @Test
    public void calculatesIndex() {
        // Z = 0.5 + 2 + 0.5 = 3, RSP <= 100: sap = 90 + 10 + 10 + 200.
        assertEquals(310, engine.calculateIndex(10, 0.5, 0.5, 0.5));
    }

    @Test
    public void inputLimitsAreInclusive() {
        // Every reading at its limit is accepted: hrsp 4864, then * 1.1 and + 10, clamped.
        assertEquals(5000, engine.calculateIndex(300, 2.999, 1.499, 1.499));
        // Each call steps just past one limit (RSP over 300, SO2 at 3.0, NO2 or O3 at 1.5) and
        // gets -1.
        assertEquals(-1, engine.calculateIndex(300.001, 0, 0, 0));
        assertEquals(-1, engine.calculateIndex(10, 3.0, 0, 0));
        assertEquals(-1, engine.calculateIndex(10, 0, 1.5, 0));
        assertEquals(-1, engine.calculateIndex(10, 0, 0, 1.5));
        // Rejected input stays -1 where an override's range would match it.
        assertEquals(-1, engine.calculateIndex(301, 0.5, 1.499, 0.5));
        assertEquals(-1, engine.calculateIndex(170.1, 3.0, 0.5, 0.5));
        assertEquals(-1, engine.calculateIndex(50, 3.0, 0.801, 0.5));
    }

    @Test
    public void baseFormulaFollowsZAndRSP() {
        // Z = 2.82 and RSP < 100: map = 1.4 * 7.4 + 5.
        assertEquals(15, engine.calculateIndex(10, 0.5, 0.5, 0.4));
        // RSP exactly 100 with Z below 3 falls through to hrsp = 15 * 100.
        assertEquals(1500, engine.calculateIndex(100, 0.5, 0.5, 0.4));
        // RSP exactly 100 with Z = 3: sap = 90 + 10 + 100 + 200.
        assertEquals(400, engine.calculateIndex(100, 0.5, 0.5, 0.5));
        // RSP above 100 and Z = 3.4: hrsp = 16.2 * 200 + 1.8.
        assertEquals(3241, engine.calculateIndex(200, 0.5, 0.6, 0.5));
    }

    @Test
    public void laterOverrideReplacesEarlierResult() {
        // NO2 = 1.499 adds 10 to hrsp 2760, then the RSP 170-170.3 rule sets hrsp + 65 instead.
        assertEquals(2825, engine.calculateIndex(170.1, 0, 1.499, 0));
    }

    /**
     * Results clamp to 5000 at the top; below zero -34 becomes 0 yet -1 survives, matching the
     * value for rejected input.
     */
    @Test
    public void clampsResult() {
        // 7 * sap 951 + 7 = 6664 becomes 5000.
        assertEquals(5000, engine.calculateIndex(100, 2.999, 0.801, 0));
        // map = -50, + 16 for a sum below 0.1, gives -34, which becomes 0.
        assertEquals(0, engine.calculateIndex(-100, 0, 0, 0));
        // map = 1.48 - 2.5 truncates to -1, which is kept.
        assertEquals(-1, engine.calculateIndex(-5, 0.2, 0, 0));
    }
}
