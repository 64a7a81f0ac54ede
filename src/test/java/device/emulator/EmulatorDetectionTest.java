/*
 * Robolectric tests of the emulator checks: each test sets Build fields, the android_id setting,
 * system properties or enabled input methods through shadows, then runs a check. setUp first
 * stores an InputInfoProvider in U1_2.d, which DeviceProbe requires. EmulatorCheckTask case 0
 * gives the verdict, case 1 the Android-ID check and case 2 a map of named signals; DetectionTask
 * case 0 matches an input-method name against the enabled methods.
 */
package device.emulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.internal.measurement.U1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class EmulatorDetectionTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Must run before any DeviceProbe is built; probeNeedsInputInfoProvider shows the
        // constructor throws while this is null.
        U1_2.d = new InputInfoProvider(context);
    }

    private void setAndroidId(String id) {
        Settings.Secure.putString(context.getContentResolver(), "android_id", id);
    }

    private void enableInputMethods(InputMethodInfo... methods) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The list goes to the shadow of the manager from the same application context the
        // provider used, so the checks see it.
        shadowOf(manager).setEnabledInputMethodInfoList(new ArrayList<>(Arrays.asList(methods)));
    }

    private Object check(int index) {
        return new EmulatorCheckTask(new DeviceProbe(context), index).evaluate();
    }

    @Test
    public void verdictIsTrueForGenericFingerprint() {
        setAndroidId("3f2a9c81d04e7b65");
        // The ID above is the one check(1) treats as ordinary, so the true verdict has to come
        // from this generic fingerprint.
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15/user");
        assertEquals(Boolean.TRUE, check(0));
    }

    @Test
    public void androidIdCheckFlagsMissingPlaceholderAndShortIds() {
        // No android_id has been written yet, and a missing ID is already flagged.
        assertEquals(Boolean.TRUE, check(1));
        // Each of these three ids must be flagged too; passing the id as the assertion message
        // names the one that fails.
        for (String id : new String[]{"9774d56d682e549c", "0000000000000000", "abc1234"}) {
            setAndroidId(id);
            assertEquals(id, Boolean.TRUE, check(1));
        }
        setAndroidId("3f2a9c81d04e7b65");
        assertEquals(Boolean.FALSE, check(1));
    }

    @Test
    public void reportNamesTenSignalsInOrderAndFollowsAnEmulator() {
        ShadowBuild.setFingerprint("generic/sdk_x86/generic_x86:15/user");
        ShadowBuild.setSupportedAbis(new String[]{"x86_64", "x86"});
        ShadowBuild.setManufacturer("Genymotion");
        ShadowSystemProperties.override("ro.kernel.qemu", "1");
        Map report = (Map) check(2);
        // The keys must come back in exactly this order, so the report has to keep insertion
        // order, as the LinkedHashMap from Maps.mapOf does.
        assertEquals(Arrays.asList("hardware", "cpu", "cpuArchitecture", "mounts", "files", "deviceId", "qemuDrivers", "qemuProps", "pipes", "genyMotion"),
                new ArrayList<>(report.keySet()));
        // Only these five signals are asserted; deviceId is expected true because this test writes
        // no android_id.
        for (String key : new String[]{"hardware", "cpuArchitecture", "deviceId", "qemuProps", "genyMotion"}) {
            assertEquals(key, Boolean.TRUE, report.get(key));
        }
    }

    @Test
    public void reportIsNegativeForAnOrdinaryDevice() {
        setAndroidId("3f2a9c81d04e7b65");
        Map report = (Map) check(2);
        for (String key : new String[]{"hardware", "cpuArchitecture", "deviceId", "qemuProps", "genyMotion"}) {
            assertEquals(key, Boolean.FALSE, report.get(key));
        }
    }

    @Test
    public void inputMethodCheckMatchesServiceNameOrId() {
        assertEquals(Boolean.FALSE, new DetectionTask(U1_2.d, 0, "memuime").evaluate());
        // Arguments are package, service class, label and settings activity; neither name contains
        // memuime, so there is no match.
        enableInputMethods(new InputMethodInfo("com.android.inputmethod.latin", "com.android.inputmethod.latin.LatinIME", "Latin", null));
        assertEquals(Boolean.FALSE, new DetectionTask(U1_2.d, 0, "memuime").evaluate());
        // The service class MemuIME matches memuime once case is ignored.
        enableInputMethods(new InputMethodInfo("com.example.keyboard", "com.example.keyboard.MemuIME", "MEmu", null));
        assertEquals(Boolean.TRUE, new DetectionTask(U1_2.d, 0, "memuime").evaluate());
        // Only the package holds memuime here, and with it the package/class id, which is enough
        // to match.
        enableInputMethods(new InputMethodInfo("com.microvirt.memuime", "com.example.Keyboard", "MEmu", null));
        assertEquals(Boolean.TRUE, new DetectionTask(U1_2.d, 0, "memuime").evaluate());
        assertTrue(new DeviceProbe(context).hasEmulatorProperties());
    }

    @Test
    public void probeNeedsInputInfoProvider() {
        U1_2.d = null;
        IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> new DeviceProbe(context));
        assertEquals("lateinit property inputDeviceInfoProvider has not been initialized", thrown.getMessage());
    }

    @Test
    public void missingRadioVersionFallsBackToInputMethod() {
        // A null radio version alone gives false; only the enabled MEmu method turns the result
        // true.
        ShadowBuild.setRadioVersion(null);
        assertFalse(new DeviceProbe(context).hasEmulatorProperties());
        enableInputMethods(new InputMethodInfo("com.microvirt.memuime", "com.example.Keyboard", "MEmu", null));
        assertTrue(new DeviceProbe(context).hasEmulatorProperties());
    }
}
