/*
 * Supplies a long flag value through ValueProvider, using a shared singleton whose value() reads
 * J3_2.a anew on every call.
 */
package flags;

import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.J3_2;
import java.util.List;

public final class LongFlag implements ValueProvider {
    public static final LongFlag instance;

    static {
        instance = new LongFlag();
    }

    @Override
    public final Object value() {
        // Reading the list forces the flag definitions class to initialize first
        List definitions = FlagDefinitions.all;
        ((J3_2) H3_2.y.get()).getClass();
        Long flagValue = (Long) J3_2.a.b();
        // Calling getClass() throws a NullPointerException here if the stored value is null,
        // instead of returning null.
        flagValue.getClass();
        return flagValue;
    }
}
