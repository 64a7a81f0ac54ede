/*
 * Read-only list of the two flag providers, integer flag first; attempts to modify it throw.
 */
package flags;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The package's flag value providers.
 */
public abstract class FlagDefinitions {
    public static final List all = Collections.unmodifiableList(Arrays.asList(IntFlag.instance, LongFlag.instance));
}
