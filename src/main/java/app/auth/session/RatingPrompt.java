package app.auth.session;

import app.util.InstallClock;
import app.util.PrefsHelper;

/**
 * All state lives in prefs. intervalMs is one day (86,400,000 ms).
 */
public class RatingPrompt {

    public static RatingPrompt instance = null;

    public long intervalMs = 86400000L;

    public static void ensureInstance() {
        synchronized (RatingPrompt.class) {
            if (instance == null) {
                instance = new RatingPrompt();
            }
        }
    }

    /**
     * Calling ensureInstance re-enters the same lock, which Java allows because monitors are
     * reentrant.
     */
    public static RatingPrompt getInstance() {
        synchronized (RatingPrompt.class) {
            if (instance == null) {
                ensureInstance();
            }
        }
        return instance;
    }

    /**
     * Uses the install time when it is positive. Otherwise it uses a first-launch time stored on
     * the first call, so the clock starts at that call.
     */
    public static long getFirstLaunchTime() {
        long time = InstallClock.getInstalledTs();
        if (time <= 0) {
            time = PrefsHelper.getLong("sp_first_launched_ts", 0L);
            if (time == 0) {
                time = System.currentTimeMillis();
                PrefsHelper.putLong("sp_first_launched_ts", time);
            }
        }
        return time;
    }

    public final boolean is3DaySet() {
        return PrefsHelper.getBoolean("SP_3Day_Set", false);
    }

    public final boolean is7DaySet() {
        return PrefsHelper.getBoolean("SP_7Day_Set", false);
    }

    public final boolean isRatingDialogShown() {
        return PrefsHelper.getBoolean("SP_RATINGDLG_HAS_FIRST_SHOW", false);
    }

    public final boolean hasRated() {
        return  PrefsHelper.getBoolean("SP_HAS_RATINGED", false);
    }

    public final boolean isInstalledLongEnough() {
        long installedTime = System.currentTimeMillis() - getFirstLaunchTime();
        return installedTime >= intervalMs * 2;
    }

    /**
     * Writes the flags as a side effect, so it returns true at most twice: once the 2-day mark is
     * passed, and once the 7-day mark is passed. At 7 or more days with neither flag set, both are
     * set and it returns true only once. For example, at 8 days with only the 3-day flag set it
     * returns true and sets the 7-day flag.
     */
    public final boolean isFirstWindowDue() {
        long installedTime = System.currentTimeMillis() - getFirstLaunchTime();

        boolean day3Set = is3DaySet();
        boolean day7Set = is7DaySet();
        if (day3Set && day7Set) return false;

        if (installedTime >= 7 * intervalMs) {
            // mark both three-day and seven-day flags
            PrefsHelper.putBoolean("SP_3Day_Set", true);
            PrefsHelper.putBoolean("SP_7Day_Set", true);
            return true;
        }

        if (!day3Set && installedTime >= 2 * intervalMs) {
            // set three-day flag only (wait for seven-day notice)
            PrefsHelper.putBoolean("SP_3Day_Set", true);
            return true;
        }

        return false;
    }

    public final boolean isCooldownPassed() {
        long now = System.currentTimeMillis();
        long lastShownTime = PrefsHelper.getLong("SP_RATINGDLG_SHOW_TIME", now);
        long elapsedTime = now - lastShownTime;

        // With no stored show time the default is now, so elapsed is 0 and the cooldown counts as
        // not passed. Otherwise it needs 2 days (172,800,000 ms).
        if(elapsedTime == 0) {
            return false;
        } else {
            return elapsedTime >= intervalMs * 2;
        }
    }

    /**
     * the dialog was never shown?
     * => display it once the app has been installed for two days
     * <p>
     * the dialog was shown before?
     * => display if more than 2 days have passed since last display,
     * or if the three-day or seven-day window has been reached
     * <p>
     * the user has already rated
     * => no more dialog display requests
     */
    public boolean shouldShowRating() {
        if (hasRated()) {
            return false;
        }

        if (!isRatingDialogShown()) {
            // the dialog has not been shown before
            if (isInstalledLongEnough()) {
                // the app has been installed for some time,
                // lets display the rating dialog
                return true;
            }
            return false;
        }

        // the dialog was shown before
        if (!isCooldownPassed()) {
            // two-day waiting period after last dialog
            // has not been reached yet, fall back to the three-day/seven-day window
            if (isFirstWindowDue()) {
                return true;
            }
            return false;
        }

        return true;
    }

    public boolean shouldShowRatingSimple() {
        if (hasRated()) {
            return false;
        }

        if (!isRatingDialogShown()) {
            // the dialog has not been shown before
            return true;
        }

        // the dialog was shown before
        if (!isCooldownPassed()) {
            // two-day waiting period after last dialog
            // has not been reached yet, display dialog not available
            return false;
        }

        return true;
    }

    public final void markRatingDialogShown() {
        PrefsHelper.putBoolean("SP_RATINGDLG_HAS_FIRST_SHOW", true);
    }

    public boolean setRated() {
        return PrefsHelper.putBoolean("SP_HAS_RATINGED", true);
    }

    /**
     * Both the show time and the shown flag must be written; the cooldown and first-show checks
     * read them separately.
     */
    public void recordRatingShown() {
        saveRatingShowTime();
        markRatingDialogShown();
    }

    public final void saveRatingShowTime() {
        PrefsHelper.putLong("SP_RATINGDLG_SHOW_TIME", System.currentTimeMillis());
    }
}
