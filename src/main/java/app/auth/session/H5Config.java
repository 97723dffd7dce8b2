package app.auth.session;

import app.util.PrefsHelper;

public class H5Config {
    public static class Settings {
        /** The language the user picked, "en" by default. */
        public static String getLanguage() {
            return PrefsHelper.getString("LANGUAGE", "en");
        }
    }
}
