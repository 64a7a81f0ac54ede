/*
 * Stand-in: a small replacement for a Google Play services measurement internal that no reachable
 * registry serves. It hands out the one J3_2 instance.
 */
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public abstract class H3_2 {
    private static final J3_2 instance = new J3_2();

    public static final Supplier y = () -> instance;
}
