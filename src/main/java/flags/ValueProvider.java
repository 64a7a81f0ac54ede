package flags;

/**
 * Reads one measurement flag.
 */
public interface ValueProvider {
    /**
     * FlagsTest shows IntFlag giving an Integer and LongFlag a Long.
     */
    Object value();
}
