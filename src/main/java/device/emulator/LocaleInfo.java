/*
 * Reports the device-wide system locale rather than the app's: case 0 returns the country code of
 * the first configured locale, and any other index returns its three-letter ISO language code.
 */
package device.emulator;

import android.content.res.Resources;

import checks.Checks;

import functions.Computation;

import java.util.Locale;

import localization.LocaleSource;

public final class LocaleInfo implements Computation {
    public final int caseIndex;
    public final LocaleSource holder;

    public LocaleInfo(LocaleSource localeSource, int index) {
        this.caseIndex = index;
        this.holder = localeSource;
    }

    @Override
    public final Object evaluate() {
        switch (caseIndex) {
            case 0:
                LocaleSource source = holder;
                // getClass serves only as a null check on holder; nothing else of the LocaleSource
                // is used.
                source.getClass();
                Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
                Checks.checkNotNull(locale, "get(...)");
                String country = locale.getCountry();
                Checks.checkNotNull(country, "getCountry(...)");
                return country;
            default:
                LocaleSource source2 = holder;
                source2.getClass();
                Locale locale2 = Resources.getSystem().getConfiguration().getLocales().get(0);
                Checks.checkNotNull(locale2, "get(...)");
                // getISO3Language throws MissingResourceException when the language has no
                // three-letter code.
                String iso3Language = locale2.getISO3Language();
                Checks.checkNotNull(iso3Language, "getISO3Language(...)");
                return iso3Language;
        }
    }
}
