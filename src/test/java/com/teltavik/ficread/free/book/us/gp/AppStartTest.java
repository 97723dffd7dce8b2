/*
 * Checks that the launcher intent from the manifest opens FMainActivity with the Discover tab
 * selected, and that clicking Tags moves the selection from Discover to Tags.
 */
package com.teltavik.ficread.free.book.us.gp;

import android.app.Activity;
import android.content.Intent;

import com.teltavik.ficread.free.book.us.gp.activity.FMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensMainScreenOnDiscover() throws Exception {
        // The cast fails unless the manifest's application class is App.
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FMainActivity.class.getName(), launch.getComponent().getClassName());

        // setup runs create, start and resume with the launch intent.
        Activity main = Robolectric.buildActivity(FMainActivity.class, launch).setup().get();
        assertTrue(main.findViewById(R.id.tab_discover).isSelected());
        assertFalse(main.findViewById(R.id.tab_library).isSelected());

        // performClick runs the tab's click listener synchronously, so the selection is checked
        // right after.
        main.findViewById(R.id.tab_tags).performClick();
        assertTrue(main.findViewById(R.id.tab_tags).isSelected());
        assertFalse(main.findViewById(R.id.tab_discover).isSelected());
    }
}
