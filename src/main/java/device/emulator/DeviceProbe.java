/*
 * Probes the running device for emulator traces from several sources: /proc/cpuinfo, /proc/mounts,
 * the supported ABIs, fixed file paths, Build properties and, as the last step, enabled input
 * methods. The static checks need no instance, while hasEmulatorProperties needs the
 * InputInfoProvider captured by the constructor and hands it to a DetectionTask in case 0. Text
 * comparisons lowercase both sides with Locale.ROOT, so the name entries in EmulatorSignatures
 * match regardless of case. Each method returns as soon as one signature matches, and
 * EmulatorCheckTask combines their results.
 */
package device.emulator;

import android.content.Context;
import android.os.Build;

import buildinfo.BuildProperties;

import checks.Checks;

import collections.ArrayJoiner;

import com.google.android.gms.internal.measurement.U1_2;

import java.io.File;
import java.util.Locale;

import safety.SafeCall;

import text.StringMatching;

public final class DeviceProbe {
    public final Context context;
    /**
     * Source of the enabled input method list read in the final step of hasEmulatorProperties.
     */
    public final InputInfoProvider inputInfoProvider;

    public DeviceProbe(Context context) {
        this.context = context;
        // The provider is read from a static field; if it is still null the branch throws, so
        // construction fails instead of storing null.
        InputInfoProvider instance = U1_2.d;
        if (instance == null) {
            Checks.throwUninitialized("inputDeviceInfoProvider");
            throw null;
        }
        this.inputInfoProvider = instance;
    }

    public static boolean hasSuspiciousCpuInfo() {
        // The whole file is read and lowercased once before the keywords are tried; because the
        // list includes amd and intel, a line such as vendor_id GenuineIntel, lowercased to
        // genuineintel, already matches.
        String cpuInfo = Checks.readText(new File("/proc/cpuinfo")).toLowerCase(Locale.ROOT);
        Checks.checkNotNull(cpuInfo, "toLowerCase(...)");
        for (String keyword : EmulatorSignatures.CPU_INFO_KEYWORDS) {
            String lowerKeyword = keyword.toLowerCase(Locale.ROOT);
            Checks.checkNotNull(lowerKeyword, "toLowerCase(...)");
            if (StringMatching.contains(cpuInfo, lowerKeyword)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasX86Abi() {
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        Checks.checkNotNull(supportedAbis, "SUPPORTED_ABIS");
        // ABIs are joined with semicolons and checked against x86, the only ABI_NAMES entry read;
        // for example x86_64;arm64-v8a contains x86 and so returns true.
        String abis = ArrayJoiner.join(supportedAbis, ";");
        Locale locale = Locale.ROOT;
        String lowerAbis = abis.toLowerCase(locale);
        Checks.checkNotNull(lowerAbis, "toLowerCase(...)");
        String lowerAbiName = EmulatorSignatures.ABI_NAMES[0].toLowerCase(locale);
        Checks.checkNotNull(lowerAbiName, "toLowerCase(...)");
        return StringMatching.contains(lowerAbis, lowerAbiName);
    }

    public static boolean hasEmulatorFiles() {
        // Four path lists are checked in turn and the first existing file returns true; only
        // existence is tested, and no file contents are read.
        for (String path : EmulatorSignatures.EMULATOR_FILE_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        for (String path : EmulatorSignatures.GENYD_SOCKET_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        for (String path : EmulatorSignatures.ANDY_INIT_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        for (String path : EmulatorSignatures.NOX_INIT_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasVboxMount() {
        // Only the first MOUNT_KEYWORDS entry is looked for in the lowercased mount table.
        String mounts = Checks.readText(new File("/proc/mounts"));
        Locale locale = Locale.ROOT;
        String lowerMounts = mounts.toLowerCase(locale);
        Checks.checkNotNull(lowerMounts, "toLowerCase(...)");
        String lowerKeyword = EmulatorSignatures.MOUNT_KEYWORDS[0].toLowerCase(locale);
        Checks.checkNotNull(lowerKeyword, "toLowerCase(...)");
        return StringMatching.contains(lowerMounts, lowerKeyword);
    }

    /**
     * Reads every property first, then tests each against its own signature list in a fixed order:
     * fingerprint, model, manufacturer, hardware, product, board, bootloader, serial, device,
     * brand and radio version. Any hit returns true at once, so later lists are consulted only
     * when all earlier ones miss.
     */
    public final boolean hasEmulatorProperties() {
        Locale locale = Locale.ROOT;
        String fingerprint = BuildProperties.getFingerprint().toLowerCase(locale);
        Checks.checkNotNull(fingerprint, "toLowerCase(...)");
        String model = BuildProperties.getModel().toLowerCase(locale);
        Checks.checkNotNull(model, "toLowerCase(...)");
        String manufacturer = BuildProperties.getManufacturer().toLowerCase(locale);
        Checks.checkNotNull(manufacturer, "toLowerCase(...)");
        String hardware = BuildProperties.getHardware().toLowerCase(locale);
        Checks.checkNotNull(hardware, "toLowerCase(...)");
        String product = BuildProperties.getProduct().toLowerCase(locale);
        Checks.checkNotNull(product, "toLowerCase(...)");
        String board = BuildProperties.getBoard().toLowerCase(locale);
        Checks.checkNotNull(board, "toLowerCase(...)");
        String bootloader = BuildProperties.getBootloader().toLowerCase(locale);
        Checks.checkNotNull(bootloader, "toLowerCase(...)");
        String serial = BuildProperties.getSerial().toLowerCase(locale);
        Checks.checkNotNull(serial, "toLowerCase(...)");
        String device = BuildProperties.getDevice().toLowerCase(locale);
        Checks.checkNotNull(device, "toLowerCase(...)");
        String brand = BuildProperties.getBrand().toLowerCase(locale);
        Checks.checkNotNull(brand, "toLowerCase(...)");
        // getRadioVersion can return null on a device without a baseband; that matches no radio version.
        String subject = Build.getRadioVersion();
        String radio = subject == null ? "" : subject.toLowerCase(locale);
        Checks.checkNotNull(radio, "toLowerCase(...)");
        for (String name : EmulatorSignatures.GENERIC_BUILD_NAMES) {
            String needle = name.toLowerCase(Locale.ROOT);
            Checks.checkNotNull(needle, "toLowerCase(...)");
            if (StringMatching.contains(fingerprint, needle)) {
                return true;
            }
        }
        for (String name : EmulatorSignatures.EMULATOR_MODEL_NAMES) {
            String needle = name.toLowerCase(Locale.ROOT);
            Checks.checkNotNull(needle, "toLowerCase(...)");
            if (StringMatching.contains(model, needle)) {
                return true;
            }
        }
        for (String name : EmulatorSignatures.MANUFACTURER_NAMES) {
            String needle = name.toLowerCase(Locale.ROOT);
            Checks.checkNotNull(needle, "toLowerCase(...)");
            if (StringMatching.contains(manufacturer, needle)) {
                return true;
            }
        }
        for (String name : EmulatorSignatures.GOLDFISH_HARDWARE_NAMES) {
            String needle = name.toLowerCase(Locale.ROOT);
            Checks.checkNotNull(needle, "toLowerCase(...)");
            if (StringMatching.contains(hardware, needle)) {
                return true;
            }
        }
        for (String name : EmulatorSignatures.SDK_PRODUCT_NAMES) {
            String needle = name.toLowerCase(Locale.ROOT);
            Checks.checkNotNull(needle, "toLowerCase(...)");
            if (StringMatching.contains(product, needle)) {
                return true;
            }
        }
        // Board, bootloader and serial are each compared only with the first entry of their
        // one-element lists.
        String boardNeedle = EmulatorSignatures.NOX_BOARD_NAMES[0].toLowerCase(locale);
        Checks.checkNotNull(boardNeedle, "toLowerCase(...)");
        if (StringMatching.contains(board, boardNeedle)) {
            return true;
        }
        String bootloaderNeedle = EmulatorSignatures.NOX_BOOTLOADER_NAMES[0].toLowerCase(locale);
        Checks.checkNotNull(bootloaderNeedle, "toLowerCase(...)");
        if (StringMatching.contains(bootloader, bootloaderNeedle)) {
            return true;
        }
        String serialNeedle = EmulatorSignatures.NOX_SERIAL_NAMES[0].toLowerCase(locale);
        Checks.checkNotNull(serialNeedle, "toLowerCase(...)");
        if (StringMatching.contains(serial, serialNeedle)) {
            return true;
        }
        for (String name : EmulatorSignatures.DEVICE_NAMES) {
            String needle = name.toLowerCase(Locale.ROOT);
            Checks.checkNotNull(needle, "toLowerCase(...)");
            if (StringMatching.contains(device, needle)) {
                return true;
            }
        }
        for (String name : EmulatorSignatures.BRAND_NAMES) {
            String needle = name.toLowerCase(Locale.ROOT);
            Checks.checkNotNull(needle, "toLowerCase(...)");
            if (StringMatching.contains(brand, needle)) {
                return true;
            }
        }
        String radioNeedle = EmulatorSignatures.RADIO_VERSIONS[0].toLowerCase(Locale.ROOT);
        Checks.checkNotNull(radioNeedle, "toLowerCase(...)");
        // The device is reported as an emulator when the radio version contains the listed
        // version, or when both brand and device start with generic; only when neither holds does
        // the input-method probe decide the result.
        if (!StringMatching.contains(radio, radioNeedle) && (!StringMatching.startsWith(brand, "generic") || !StringMatching.startsWith(device, "generic"))) {
            // Last resort: look for an emulator-specific input method.
            InputInfoProvider inputInfoProvider = this.inputInfoProvider;
            // The input-method lookup runs as DetectionTask case 0 with the name memuime, wrapped
            // in SafeCall.orDefault with FALSE as the default.
            return ((Boolean) SafeCall.orDefault(Boolean.FALSE, new DetectionTask(inputInfoProvider, 0, "memuime"))).booleanValue();
        }
        return true;
    }
}
