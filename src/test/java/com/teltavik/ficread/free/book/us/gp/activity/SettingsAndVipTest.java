/*
 * Robolectric tests of the settings and VIP pages, each run after Waits.signedUp has a stored
 * user. signedIn marks that stored user as not anonymous, and pages built afterwards show the
 * account rows; the tests then click bound views and check files, the clipboard, toasts, dialogs
 * and started activities. Purchases are fed straight into the page's private billing listener by
 * reflection, because no billing service answers here.
 */
package com.teltavik.ficread.free.book.us.gp.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.teltavik.ficread.free.book.us.gp.App;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.Waits;
import com.teltavik.ficread.free.book.us.gp.ui.dialog.GuestDialog;
import com.teltavik.ficread.free.book.us.gp.ui.dialog.VipDialog;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.PrimaryUser;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndVipTest {
    @Before
    public void signedUp() throws Exception {
        Waits.signedUp();
    }

    /**
     * Activities read the stored user, so the change is saved back through UserPersist and must
     * happen before the page is built.
     */
    private static void signedIn() {
        PrimaryUser user = UserPersist.getPrimaryUser();
        user.is_anonymous = false;
        UserPersist.storePrimaryUser(user);
    }

    /**
     * Peeks and does not consume, so Waits.until can call it repeatedly without losing the intent;
     * returns null while nothing has been started yet.
     */
    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void settingsShowAndClearTheCacheCopyTheIdsAndLogOutToTheMainScreen() throws Exception {
        signedIn();
        // Cache size is shown in whole kilobytes: the 3 * 1024 bytes written here show as 3KB.
        File cached = new File(App.getInstance().getCacheDir(), "chapter.txt");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        FSettingActivity settings = Robolectric.buildActivity(FSettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.mBinding.topPanel.getVisibility());
        assertEquals("3KB", settings.mBinding.bookName.getText().toString());
        // Clicking the catalog row clears the cache, which deletes the file and resets the shown
        // size to 0KB.
        settings.mBinding.catalog.performClick();
        assertFalse(cached.exists());
        assertEquals("0KB", settings.mBinding.bookName.getText().toString());

        settings.mBinding.setting.performClick();
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text begins with PrimaryUser: followed by the user's id; only that prefix is
        // checked.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .startsWith("PrimaryUser:" + UserPersist.getPrimaryUser().user_id));
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        settings.mBinding.topPanel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.logout_confirm).performClick();
        // Logging out ends on the main screen and leaves an anonymous login behind.
        Waits.until(() -> FMainActivity.class.getName().equals(nextStarted(settings)));
        assertTrue(UserPersist.isAnonymousLogin());
    }

    @Test
    public void deletingTheAccountAsksFirstAndRestartsAnAnonymousUserSeesNoAccountRows() throws Exception {
        FSettingActivity anonymous = Robolectric.buildActivity(FSettingActivity.class).setup().get();
        // Without signedIn the stored user counts as anonymous, and both account rows are hidden.
        assertEquals(View.GONE, anonymous.mBinding.topPanel.getVisibility());
        assertEquals(View.GONE, anonymous.mBinding.bottomPanel.getVisibility());
        anonymous.mBinding.backBtn.performClick();
        assertTrue(anonymous.isFinishing());

        signedIn();
        // A marker file under databases shows whether deleting the account wipes that folder.
        File db = new File(App.getInstance().getApplicationInfo().dataDir, "databases/marker");
        db.getParentFile().mkdirs();
        assertTrue(db.createNewFile());
        FSettingActivity settings = Robolectric.buildActivity(FSettingActivity.class).setup().get();
        settings.mBinding.bottomPanel.performClick();
        // Cancel closes the confirmation and must leave the data in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(db.exists());
        settings.mBinding.bottomPanel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // Only the delete button removes the data and restarts at the main screen.
        Waits.until(() -> FMainActivity.class.getName().equals(nextStarted(settings)));
        assertFalse(db.exists());
    }

    @Test
    public void vipShowsPlansGuestsGetTheGuestDialogAndTermsOpenTheWebPage() throws Exception {
        FVIPActivity vip = Robolectric.buildActivity(FVIPActivity.class,
                new Intent().putExtra(FVIPActivity.FROM, "test")).setup().get();
        // A user who is not a VIP sees the purchase plans.
        assertEquals(View.VISIBLE, vip.mBinding.purchaseLayout.getVisibility());
        vip.mBinding.monthLayout.performClick();
        // A guest who taps a plan gets the guest dialog instead of a purchase.
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuestDialog);
        vip.mBinding.terms.performClick();
        assertEquals(FWebEventActivity.class.getName(), nextStarted(vip));

        PrimaryUser user = UserPersist.getPrimaryUser();
        user.is_vip = true;
        // vip_expire_at is in seconds, so this is one day ahead; the page text below multiplies it
        // by 1000 to build the Date and formats it as yyyy-MM-dd.
        user.vip_expire_at = System.currentTimeMillis() / 1000 + 86400;
        UserPersist.storePrimaryUser(user);
        FVIPActivity member = Robolectric.buildActivity(FVIPActivity.class).setup().get();
        assertEquals(View.VISIBLE, member.mBinding.vipLayout.getVisibility());
        assertEquals("Expires on " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(user.vip_expire_at * 1000)),
                member.mBinding.vipDesc.getText().toString());
    }

    @Test
    public void anAcknowledgedPurchaseMakesTheUserVip() throws Exception {
        FVIPActivity vip = Robolectric.buildActivity(FVIPActivity.class).setup().get();
        // The listener is private to FVIPActivity, so reflection reaches it to deliver a purchase
        // as billing would.
        Field field = FVIPActivity.class.getDeclaredField("purchasesUpdatedListener");
        field.setAccessible(true);
        // purchaseState 0 counts as a completed purchase in this JSON.
        Purchase purchase = new Purchase("{\"productId\":\"month_8_99\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "sig");
        ((PurchasesUpdatedListener) field.get(vip)).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        // Readers left open by other tests may show their loading dialogs after this one.
        Waits.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof VipDialog));
        // Once the VIP dialog is shown, the user is stored as VIP and the page has switched from
        // the plans to the member layout.
        assertTrue(UserPersist.isVip());
        assertEquals(View.GONE, vip.mBinding.purchaseLayout.getVisibility());
        assertEquals(View.VISIBLE, vip.mBinding.vipLayout.getVisibility());
    }
}
