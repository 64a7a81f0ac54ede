package com.google.android.gms.internal.measurement;

import device.emulator.InputInfoProvider;

/**
 * Holds the input-method provider that the library's caller sets before building a DeviceProbe.
 */
public abstract class U1_2 {
    /**
     * DeviceProbe's constructor throws IllegalStateException while this is still null.
     */
    public static InputInfoProvider d;
}
