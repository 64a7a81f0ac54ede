/*
 * Joins items with separator, e.g. [a, b] with ", " gives "a, b".
 */
package collections;

public abstract class ArrayJoiner {
    public static String join(String[] items, String separator) {
        return String.join(separator, items);
    }
}
