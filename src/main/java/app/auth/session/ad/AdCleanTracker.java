package app.auth.session.ad;

import app.util.PrefsHelper;

/** Keeps the time, in seconds, until which the user's ads are removed. */
public class AdCleanTracker {
    private static final AdCleanTracker INSTANCE = new AdCleanTracker();

    public static AdCleanTracker getInstance() {
        return INSTANCE;
    }

    public void reportCleanTime(long adCleanTime) {
        PrefsHelper.putLong("AD_CLEAN_TIME", adCleanTime);
    }
}
