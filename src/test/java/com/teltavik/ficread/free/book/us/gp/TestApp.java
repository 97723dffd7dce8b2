package com.teltavik.ficread.free.book.us.gp;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the tests and the start command run it (robolectric.properties): starting an activity
 * that the manifest does not register fails with ActivityNotFoundException, as on Android, where the
 * system's share sheet (chooser) is there too.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        shadowOf(this).checkActivities(true);
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(getPackageManager()).addIntentFilterForActivity(chooser, filter);
        super.onCreate();
    }
}
