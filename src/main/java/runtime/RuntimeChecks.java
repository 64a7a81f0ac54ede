/*
 * Throws a message-less NullPointerException for null; any other value passes.
 */
package runtime;

public abstract class RuntimeChecks {
    public static void verify(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
