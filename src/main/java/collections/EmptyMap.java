package collections;

import java.util.Collections;
import java.util.Map;

/**
 * One shared, read-only empty map.
 */
public abstract class EmptyMap {
    /**
     * Tests compare with assertSame, so callers must return this instance, not a new empty map.
     */
    public static final Map INSTANCE = Collections.emptyMap();
}
