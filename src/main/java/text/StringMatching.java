package text;

/**
 * Plain, case-sensitive matching. Callers lowercase both sides first.
 */
public abstract class StringMatching {
    public static boolean contains(String text, String part) {
        // An empty part always matches, and a null argument throws NullPointerException.
        return text.contains(part);
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
