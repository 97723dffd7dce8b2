package app.analytics.tracking;

import app.analytics.AppLogHelper;

public class UserTracker {
    /** Events from now on carry this user id. */
    public static void setUserId(String userId) {
        AppLogHelper.setUserUniqueId(userId);
    }
}
