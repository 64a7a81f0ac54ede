package flags;

import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.J3_2;
import java.util.List;

public final class IntFlag implements ValueProvider {
    public static final IntFlag instance;

    static {
        instance = new IntFlag();
    }

    @Override
    public final Object value() {
        // Reading the list forces the flag definitions class to initialize first
        List definitions = FlagDefinitions.all;
        ((J3_2) H3_2.y.get()).getClass();
        // The stored Long is narrowed to int by dropping its high bits, so values outside the int
        // range wrap instead of failing.
        return (int) ((Long) J3_2.s.b()).longValue();
    }
}
