package probes;

import buildinfo.BuildProperties;

import checks.Checks;

import device.emulator.EmulatorSignatures;

import functions.Computation;

import java.io.File;
import java.util.Locale;

import text.StringMatching;

/**
 * Holds one system probe, chosen by caseIndex: 3 looks for the goldfish driver, 5 reads the
 * ro.kernel.qemu property and any other value looks for Genymotion as the manufacturer. A failing
 * read throws; callers wrap the probe in SafeCall.
 */
public final class SystemCheck implements Computation {
    public final int caseIndex;

    public SystemCheck(int index) {
        this.caseIndex = index;
    }

    @Override
    public final Object evaluate() {
        switch (caseIndex) {
            case 3:
                // Lowercased because StringMatching.contains is case-sensitive. A missing or
                // unreadable file throws UncheckedIOException.
                String drivers = Checks.readText(new File("/proc/tty/drivers")).toLowerCase(Locale.ROOT);
                return StringMatching.contains(drivers, EmulatorSignatures.GOLDFISH_HARDWARE_NAMES[0]);
            case 5:
                try {
                    // SystemProperties is hidden from apps, so it is reached by reflection.
                    Object qemu = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, "ro.kernel.qemu");
                    // Only the exact value "1" counts; any other value, including null, gives
                    // false.
                    return Checks.areEqual(qemu, "1");
                } catch (ReflectiveOperationException e) {
                    // Reflection failures become unchecked so evaluate keeps its signature, and
                    // SafeCall then supplies the fallback.
                    throw new IllegalStateException(e);
                }
            default:
                // Locale.ROOT keeps the lowercasing the same under locales with special case
                // rules, such as Turkish.
                String manufacturer = BuildProperties.getManufacturer().toLowerCase(Locale.ROOT);
                return StringMatching.contains(manufacturer, "genymotion");
        }
    }
}
