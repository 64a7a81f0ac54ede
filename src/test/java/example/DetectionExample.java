/*
 * Calls the library in the order a caller must: store an InputInfoProvider in U1_2.d, build a
 * DeviceProbe and print the verdict and signal report, then the locale country and language, both
 * flag values and the unit descriptor's name and kind.
 */
package example;

import android.content.Context;

import com.google.android.gms.internal.measurement.U1_2;

import descriptors.Descriptor;

import device.emulator.DetectionTask;
import device.emulator.DeviceProbe;
import device.emulator.EmulatorCheckTask;
import device.emulator.InputInfoProvider;
import device.emulator.LocaleInfo;

import flags.IntFlag;
import flags.LongFlag;

import java.util.Collections;

import localization.LocaleSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import serializers.SingletonSerializer;

/**
 * Runs the library as a caller does, on Robolectric's device, and prints what it finds. Started by
 * the README's example command; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectionExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // Must precede the DeviceProbe constructor, which throws IllegalStateException while
        // U1_2.d is null.
        U1_2.d = new InputInfoProvider(context);
        DeviceProbe probe = new DeviceProbe(context);
        System.out.println("emulator: " + new EmulatorCheckTask(probe, 0).evaluate());
        System.out.println("report: " + new EmulatorCheckTask(probe, 2).evaluate());
        LocaleSource source = new LocaleSource();
        System.out.println("country: " + new LocaleInfo(source, 0).evaluate() + ", language: " + new LocaleInfo(source, 1).evaluate());
        // Each flag reads its measurement.J3_2 system property, as FlagsTest shows; nothing here
        // sets one.
        System.out.println("int flag: " + IntFlag.instance.value() + ", long flag: " + LongFlag.instance.value());
        // An empty annotation list is enough; the descriptor printed is kotlin.Unit of kind
        // OBJECT.
        Descriptor unit = (Descriptor) new DetectionTask(new SingletonSerializer(Collections.emptyList())).evaluate();
        System.out.println("descriptor: " + unit.serialName + ", kind " + unit.getKind());
    }
}
