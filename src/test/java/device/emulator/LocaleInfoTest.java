/*
 * With the device configured for French in France, LocaleInfo case 0 returns the country code FR
 * and case 1 the three-letter language code fra, both read from system resources.
 */
package device.emulator;

import static org.junit.Assert.assertEquals;

import localization.LocaleSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LocaleInfoTest {
    @Test
    @Config(qualifiers = "fr-rFR")
    public void givesSystemCountryAndThreeLetterLanguage() {
        LocaleSource source = new LocaleSource();
        assertEquals("FR", new LocaleInfo(source, 0).evaluate());
        assertEquals("fra", new LocaleInfo(source, 1).evaluate());
    }
}
