/*
 * Stand-in: a small replacement for a Google Play services measurement internal that no reachable
 * registry serves. Each flag reads the Java system property named after it, else its default.
 */
package com.google.android.gms.internal.measurement;

public final class J3_2 {
    public static final Flag s = new Flag("measurement.J3_2.s", 0L);
    public static final Flag a = new Flag("measurement.J3_2.a", 0L);

    public static final class Flag {
        public final String name;
        public final long defaultValue;

        public Flag(String name, long defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        /**
         * The configured value: the system property when it is set to a number, else the default.
         */
        public Object b() {
            return Long.getLong(name, defaultValue);
        }
    }
}
