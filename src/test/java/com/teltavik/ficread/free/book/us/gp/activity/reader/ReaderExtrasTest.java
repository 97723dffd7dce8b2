/*
 * Robolectric tests of the reader's settings, unlocking, ads, menu and coin packs, each run after
 * Waits.signedUp. The open helper reuses ReaderTest.book and ReaderTest.open, so every test starts
 * on a page that already has laid-out lines. The tests change the stored user through UserPersist
 * (coins, VIP) and then act on the reader's dialogs, footer and menu. Purchases reach PageView's
 * private billing listener by reflection, and server values are read through the same
 * RxHttpManager the app uses.
 */
package com.teltavik.ficread.free.book.us.gp.activity.reader;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.Waits;
import com.teltavik.ficread.free.book.us.gp.activity.FVIPActivity;
import com.teltavik.ficread.free.book.us.gp.activity.reader.dialog.BrightnessDialog;
import com.teltavik.ficread.free.book.us.gp.activity.reader.dialog.StyleSettingDialog;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.reader.pager.config.ReadConfigManager;
import com.teltavik.ficread.free.book.us.gp.reader.pager.page.ReadTheme;
import com.teltavik.ficread.free.book.us.gp.ui.dialog.RatingusDialog;
import com.teltavik.ficread.free.book.us.gp.ui.dialog.ReportDialog;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.PrimaryUser;
import app.util.common.DensityUtils;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.CollBookHelper;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import app.net.rx.RxHttpManager;
import app.reader.chapter.adapter.ReaderChapterAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReaderExtrasTest {
    @Before
    public void signedUp() throws Exception {
        Waits.signedUp();
    }

    private static FReaderActivity open(String bookId, int chapter) throws Exception {
        // Names the book Book plus its id, so callers pass only the id and the chapter index.
        return ReaderTest.open(Robolectric.buildActivity(FReaderActivity.class, ReaderTest.book(bookId, "Book " + bookId, chapter)));
    }

    @Test
    public void textSizeFontAndThemeRepaintTheReaderAndBrightnessFollowsTheDialog() throws Exception {
        FReaderActivity reader = open("1001", 0);
        float sizeBefore = reader.mPageLoader.contentPaint.getTextSize();
        StyleSettingDialog style = new StyleSettingDialog(reader).setActivity(reader);
        style.show();
        style.findViewById(R.id.SubsideTv).performClick();
        // SubsideTv raises the text size by 2dp; the 1px tolerance absorbs rounding in the
        // conversion.
        assertEquals(sizeBefore + DensityUtils.dpToPx(2), reader.mPageLoader.contentPaint.getTextSize(), 1f);
        android.graphics.Typeface before = reader.mPageLoader.contentPaint.getTypeface();
        // Idling before and after the font toggle lets queued main-thread work run, so the
        // typeface is compared, by identity, only after the switch has been applied.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        style.findViewById(R.id.toggle_font_iv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(before != reader.mPageLoader.contentPaint.getTypeface());
        style.findViewById(R.id.book_style_night).performClick();
        assertEquals(ReadTheme.night_mode, ReadConfigManager.getInstance().getTheme());
        // The night theme is both saved in ReadConfigManager and painted as the page background.
        assertEquals(ReadTheme.night_mode.getBackgroundColor(), ((android.graphics.drawable.ColorDrawable) reader.pageView.getBackground()).getColor());

        BrightnessDialog brightness = new BrightnessDialog(reader).setActivity(reader);
        brightness.show();
        brightness.brightnessBar.setProgress(51);
        // setProgress alone does not apply the brightness; the page reacts when tracking stops, so
        // that callback is invoked directly.
        shadowOf(brightness.brightnessBar).getOnSeekBarChangeListener().onStopTrackingTouch(brightness.brightnessBar);
        // Progress is out of 255: 51 gives a window brightness of 51 / 255 = 0.2.
        assertEquals(51 / 255f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(51, ReadConfigManager.getInstance().getSavedBrightness());
    }

    @Test
    public void lockedChaptersOpenWithCoinsOrOfferCoinsAndVip() throws Exception {
        // Chapter index 1 of book 1001 opens locked, so its footer shows the unlock choices.
        FReaderActivity reader = open("1001", 1);
        ReaderChapterAdapter.UnlockHolder footer = ReaderTest.footer(reader);
        assertEquals("Skip ads for 5", footer.getCoinCostTips().getText().toString());
        footer.getNextChapterIcon().performClick(); // coins not chosen: an ad is asked for
        assertEquals("No ad to watch now; check Skip ads to unlock with coins", ShadowToast.getTextOfLatestToast());
        footer.getCoinCostZone().performClick(); // coins first
        ReaderTest.footer(reader).getNextChapterIcon().performClick();
        // Unlocking with coins moves on to chapter index 2 and is expected to leave 5 coins.
        Waits.until(() -> reader.mPageLoader.getChapterIndex() == 2 && UserPersist.getCoinAmount() == 5);

        PrimaryUser user = UserPersist.getPrimaryUser();
        user.coins = 0;
        UserPersist.storePrimaryUser(user);
        // With no coins left, the footer opens the coin packs dialog, recognised here by its
        // tv_price view.
        ReaderTest.footer(reader).getNextChapterIcon().performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_price));

        reader.pageView.lockChapterView.getGotoVipzone().performClick();
        assertEquals(FVIPActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyReadersWithoutVipSeeTheBannerPlace() throws Exception {
        FReaderActivity free = open("1002", 0);
        // The banner container holds one child for a reader without VIP.
        assertEquals(1, ((FrameLayout) free.findViewById(R.id.ad_banner_view)).getChildCount());
        // isVipForRead is a static flag that the reader sets on opening, so it reflects the last
        // reader built.
        assertTrue(!UserPersist.isVipForRead);

        PrimaryUser user = UserPersist.getPrimaryUser();
        user.is_vip = true;
        user.vip_expire_at = System.currentTimeMillis() / 1000 + 86400;
        UserPersist.storePrimaryUser(user);
        // A second reader is opened after storing a VIP user with one day left, because the banner
        // choice is made when a reader opens.
        FReaderActivity vip = open("1002", 0);
        assertEquals(0, ((FrameLayout) vip.findViewById(R.id.ad_banner_view)).getChildCount());
        assertTrue(UserPersist.isVipForRead);
    }

    @Test
    public void theMenuAddsToLibraryReportsAndLeavingAfterTheLastChapterAsksForARating() throws Exception {
        // Book 1004 at chapter index 2; mIsHasReadLastChapterEndPage is expected to be set once
        // this chapter is open.
        FReaderActivity reader = open("1004", 2);
        reader.toggleMenu();
        assertEquals(View.VISIBLE, reader.addLibZone.getVisibility());
        reader.addLibZone.performClick();
        // The add-to-library row hides itself once the book is stored, which is polled for because
        // the add finishes later.
        Waits.until(() -> reader.addLibZone.getVisibility() == View.GONE);
        assertNotNull(CollBookHelper.getsInstance().findBookById("1004"));

        reader.mReport.performClick();
        ReportDialog report = (ReportDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) report.findViewById(R.id.report_typo)).setChecked(true);
        report.findViewById(R.id.report_send).performClick();
        // The report is sent in the background, and its toast is what the test waits for.
        Waits.until(() -> "Report sent, thank you".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(reader.mIsHasReadLastChapterEndPage);
        reader.exitReader();
        // Leaving after the last chapter's end page asks for a rating instead of just closing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingusDialog);
    }

    @Test
    public void theFooterCoinControlOffersTheStorePacksAndABoughtPackCreditsItsCoins() throws Exception {
        FReaderActivity reader = open("1001", 1);
        PrimaryUser user = UserPersist.getPrimaryUser();
        user.coins = 0;
        UserPersist.storePrimaryUser(user);
        BookService service = RxHttpManager.getManager().createService(BookService.class);
        // The server's own balance is read first, because a bought pack credits the server's
        // total, not the local 0 set above.
        int serverCoins = service.updateUserInfo("android", "UTC", "1").blockingFirst().coins;
        ReaderTest.footer(reader).getCoinCostZone().performClick();

        Dialog packs = ShadowDialog.getLatestDialog();
        TextView price = packs.findViewById(R.id.tv_price);
        // With no billing service, prices stay empty and tapping a pack's row only shows a toast.
        assertEquals("", price.getText().toString());
        ((View) price.getParent()).performClick();
        assertEquals("Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());

        // The listener is private to PageView, so reflection reaches it to deliver a coins_100
        // purchase as billing would.
        Field listener = PageView.class.getDeclaredField("purchasesUpdatedListener");
        listener.setAccessible(true);
        Purchase purchase = new Purchase("{\"productId\":\"coins_100\",\"purchaseState\":0,\"purchaseToken\":\"c\"}", "sig");
        ((PurchasesUpdatedListener) listener.get(reader.pageView)).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        TextView balance = packs.findViewById(R.id.desc);
        // The dialog's balance line updates once the credit comes back: e.g. a server balance of
        // 20 shows Balance: 120 coins.
        Waits.until(() -> ("Balance: " + (serverCoins + 100) + " coins").equals(balance.getText().toString()));
        assertEquals(serverCoins + 100, UserPersist.getCoinAmount());
    }
}
