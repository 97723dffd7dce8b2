/*
 * Reads the language and region of the device's default locale each time it is called, so the
 * result follows locale changes.
 */
package app.auth;

import java.util.Locale;

public class CountryUtils {
    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getCountryCode() {
        return getCountry();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
