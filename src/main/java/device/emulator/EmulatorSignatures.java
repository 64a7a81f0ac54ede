/*
 * Holds the fixed name fragments and file paths that DeviceProbe and EmulatorCheckTask look for.
 * Name entries are lowercased before matching, so the case they are written in does not change
 * results.
 */
package device.emulator;

public abstract class EmulatorSignatures {
    public static final String[] GENERIC_BUILD_NAMES = {"generic", "unknown"};
    public static final String[] EMULATOR_MODEL_NAMES = {"google_sdk", "droid4x", "Emulator", "Android SDK built for x86", "vmos"};
    public static final String[] MANUFACTURER_NAMES = {"Genymotion", "Andy", "nox"};
    public static final String[] GOLDFISH_HARDWARE_NAMES = {"goldfish", "ranchu", "vbox86", "nox"};
    public static final String[] SDK_PRODUCT_NAMES = {"sdk", "google_sdk", "sdk_google", "sdk_x86", "vbox86p", "emulator", "simulator", "nox"};
    /**
     * NOX_BOARD_NAMES, NOX_BOOTLOADER_NAMES, NOX_SERIAL_NAMES, ABI_NAMES, MOUNT_KEYWORDS and
     * RADIO_VERSIONS are read only at index 0, so entries added after the first are never
     * consulted.
     */
    public static final String[] NOX_BOARD_NAMES = {"nox"};
    public static final String[] NOX_BOOTLOADER_NAMES = {"nox"};
    public static final String[] NOX_SERIAL_NAMES = {"nox"};
    public static final String[] CPU_INFO_KEYWORDS = {"hypervisor", "amd", "intel"};
    public static final String[] ABI_NAMES = {"x86"};
    public static final String[] MOUNT_KEYWORDS = {"vboxsf"};
    public static final String[] DEVICE_NAMES = {"generic", "emulator", "simulator"};
    public static final String[] BRAND_NAMES = {"generic", "android", "genymotion"};
    public static final String[] RADIO_VERSIONS = {"1.0.0.0"};
    /**
     * Path arrays are tested only for existence through java.io.File; they are never lowercased or
     * read.
     */
    public static final String[] QEMU_SOCKET_PATHS = {"/dev/socket/qemud", "/dev/qemu_pipe"};
    public static final String[] EMULATOR_FILE_PATHS = {"/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props", "/dev/socket/genyd", "/dev/socket/baseband_genyd"};
    public static final String[] GENYD_SOCKET_PATHS = {"/dev/socket/genyd", "/dev/socket/baseband_genyd"};
    public static final String[] ANDY_INIT_FILES = {"fstab.andy", "ueventd.andy.rc"};
    public static final String[] NOX_INIT_FILES = {"fstab.nox", "init.nox.rc", "ueventd.nox.rc"};
}
