/*
 * Sets the Java system properties behind both flags and checks the values the flags give.
 */
package flags;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class FlagsTest {
    @After
    public void clearFlags() {
        // System properties are JVM-wide, so clearing them keeps one test's values out of the
        // next.
        System.clearProperty("measurement.J3_2.s");
        System.clearProperty("measurement.J3_2.a");
    }

    @Test
    public void longFlagGivesConfiguredValue() {
        System.setProperty("measurement.J3_2.a", "86400000");
        assertEquals(86400000L, LongFlag.instance.value());
    }

    @Test
    public void intFlagGivesConfiguredValueAndWrapsBeyondIntRange() {
        System.setProperty("measurement.J3_2.s", "120");
        assertEquals(120, IntFlag.instance.value());
        // 4294967301 is 2^32 + 5, so keeping the low 32 bits leaves 5.
        System.setProperty("measurement.J3_2.s", "4294967301");
        assertEquals(5, IntFlag.instance.value());
    }
}
