/*
 * Static read-only access to device identity strings from android.os.Build; under Robolectric,
 * ShadowBuild setters change what these getters return.
 */
package buildinfo;

import android.os.Build;

/**
 * Each getter returns the android.os.Build field of the same name.
 */
public abstract class BuildProperties {
    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    public static String getBootloader() {
        return Build.BOOTLOADER;
    }

    /**
     * Build.SERIAL is deprecated since API 26 in favour of Build.getSerial().
     */
    public static String getSerial() {
        return Build.SERIAL;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
