/*
 * Runtime helpers for the library: null checks and uninitialized-property failures that throw with
 * the offending name in the message, whole-file reads decoded as UTF-8, and equality that treats
 * two nulls as equal.
 */
package checks;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public abstract class Checks {
    public static void checkNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    /**
     * Reads to the end of the file rather than trusting its size, which /proc files report as 0.
     */
    public static String readText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Rethrowing unchecked keeps the signature plain for Computation.evaluate callers, and
            // SafeCall.orDefault catches it like any other throw.
            throw new UncheckedIOException(e);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
