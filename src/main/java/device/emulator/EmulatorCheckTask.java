/*
 * Turns DeviceProbe and SystemCheck results into either a single emulator verdict or a keyed
 * report. caseIndex 0 returns true as soon as any probe fires, and 1 checks the Settings.Secure
 * android_id. Any other index runs every probe without stopping early and returns a map of ten
 * named flags. The android_id task and the SystemCheck probes are wrapped in SafeCall.orDefault
 * with FALSE as the default.
 */
package device.emulator;

import android.provider.Settings;

import checks.Checks;

import collections.Maps;

import core.KeyValue;

import functions.Computation;

import java.io.File;

import probes.SystemCheck;

import safety.SafeCall;

public final class EmulatorCheckTask implements Computation {
    public final int caseIndex;
    public final DeviceProbe probe;

    public EmulatorCheckTask(DeviceProbe deviceProbe, int index) {
        this.caseIndex = index;
        this.probe = deviceProbe;
    }

    @Override
    public final Object evaluate() {
        switch (caseIndex) {
            case 0:
                // Any positive probe marks the device as an emulator.
                if (!probe.hasEmulatorProperties() && !DeviceProbe.hasSuspiciousCpuInfo() && !DeviceProbe.hasX86Abi()
                        && !DeviceProbe.hasVboxMount() && !DeviceProbe.hasEmulatorFiles()
                        && !((Boolean) SafeCall.orDefault(Boolean.FALSE, new EmulatorCheckTask(probe, 1))).booleanValue()
                        && !((Boolean) SafeCall.orDefault(Boolean.FALSE, new SystemCheck(3))).booleanValue()
                        && !((Boolean) SafeCall.orDefault(Boolean.FALSE, new SystemCheck(5))).booleanValue()) {
                    // Reached only when every earlier probe returned false; an existing QEMU
                    // socket or pipe path, and then SystemCheck(4), decide the result.
                    for (String path : EmulatorSignatures.QEMU_SOCKET_PATHS) {
                        if (new File(path).exists()) {
                            return true;
                        }
                    }
                    return ((Boolean) SafeCall.orDefault(Boolean.FALSE, new SystemCheck(4))).booleanValue();
                }
                return true;
            case 1:
                // Reads the device's android_id through the context held by the DeviceProbe.
                String string = Settings.Secure.getString(probe.context.getContentResolver(), "android_id");
                if (string != null) {
                    // Known placeholder ids and ids shorter than 8 characters count as suspicious.
                    return Checks.areEqual(string, "9774d56d682e549c") || Checks.areEqual(string, "0000000000000000") || string.length() < 8;
                }
                // A missing android_id is treated as suspicious as well.
                return true;
            default:
                // Runs the same probes as case 0 in the same order, but runs all of them so each
                // result is reported under its own key. The keys are hardware for the
                // build-property check, cpu, cpuArchitecture, mounts, files, deviceId for case 1,
                // qemuDrivers for SystemCheck(3), qemuProps for SystemCheck(5), pipes for the
                // socket paths and genyMotion for SystemCheck(4).
                boolean hasEmulatorProperties = probe.hasEmulatorProperties();
                KeyValue hardwareEntry = new KeyValue("hardware", Boolean.valueOf(hasEmulatorProperties));
                boolean hasSuspiciousCpuInfo = DeviceProbe.hasSuspiciousCpuInfo();
                KeyValue cpuEntry = new KeyValue("cpu", Boolean.valueOf(hasSuspiciousCpuInfo));
                boolean hasX86Abi = DeviceProbe.hasX86Abi();
                KeyValue cpuArchitectureEntry = new KeyValue("cpuArchitecture", Boolean.valueOf(hasX86Abi));
                boolean hasVboxMount = DeviceProbe.hasVboxMount();
                KeyValue mountsEntry = new KeyValue("mounts", Boolean.valueOf(hasVboxMount));
                boolean hasEmulatorFiles = DeviceProbe.hasEmulatorFiles();
                KeyValue filesEntry = new KeyValue("files", Boolean.valueOf(hasEmulatorFiles));
                boolean deviceIdFlag = ((Boolean) SafeCall.orDefault(Boolean.FALSE, new EmulatorCheckTask(probe, 1))).booleanValue();
                KeyValue deviceIdEntry = new KeyValue("deviceId", Boolean.valueOf(deviceIdFlag));
                boolean qemuDriversFlag = ((Boolean) SafeCall.orDefault(Boolean.FALSE, new SystemCheck(3))).booleanValue();
                KeyValue qemuDriversEntry = new KeyValue("qemuDrivers", Boolean.valueOf(qemuDriversFlag));
                boolean qemuPropsFlag = ((Boolean) SafeCall.orDefault(Boolean.FALSE, new SystemCheck(5))).booleanValue();
                KeyValue qemuPropsEntry = new KeyValue("qemuProps", Boolean.valueOf(qemuPropsFlag));
                boolean pipesFound = false;
                // Stops at the first existing path, like the loop in case 0.
                for (String pipePath : EmulatorSignatures.QEMU_SOCKET_PATHS) {
                    if (new File(pipePath).exists()) {
                        pipesFound = true;
                        break;
                    }
                }
                KeyValue pipesEntry = new KeyValue("pipes", Boolean.valueOf(pipesFound));
                boolean genyMotionFlag = ((Boolean) SafeCall.orDefault(Boolean.FALSE, new SystemCheck(4))).booleanValue();
                // The ten entries go to Maps.mapOf as one array, and every value is a Boolean.
                return Maps.mapOf(new KeyValue[]{hardwareEntry, cpuEntry, cpuArchitectureEntry, mountsEntry, filesEntry, deviceIdEntry, qemuDriversEntry, qemuPropsEntry, pipesEntry, new KeyValue("genyMotion", Boolean.valueOf(genyMotionFlag))});
        }
    }
}
