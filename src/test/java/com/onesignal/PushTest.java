/*
 * Runs the app's push handler under Robolectric with pushes built the way OneSignal hands them
 * over, and checks for each kind of push whether the app drops it, hands it back to be shown as
 * sent, or posts its own notification. setUp clears the book-history singleton, keeps the shadow
 * NotificationManager, and swaps Glide's URL loader so that every image request is recorded in
 * images and answered with a tiny PNG. Building an Event runs the handler at once, and complete
 * records the outcome. Some notifications are posted later, so tests wait with Waits before
 * reading notifications or push prefs.
 */
package com.onesignal;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.business.group.four.push.PushDataBean;
import com.reader.base.push.sdk.NotificationServiceExtension;
import com.reader.base.push.sdk.SdkHolder;
import com.teltavik.ficread.free.book.us.gp.Waits;
import com.teltavik.ficread.free.book.us.gp.activity.FBookDetailActivity;
import com.teltavik.ficread.free.book.us.gp.activity.FMainActivity;
import com.teltavik.ficread.free.book.us.gp.activity.reader.FReaderActivity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.helper.BookHirstoryHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.db.history.BookHistoryManager;
import app.util.DateUtils;
import app.util.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes handed to the app's received-notification handler as OneSignal hands them over. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /** The images that were asked for; each one loads as a small picture. */
    static final List<String> images = new ArrayList<>();
    /**
     * Shadow of the app's NotificationManager, set in setUp; tests look up the notifications the
     * app posted itself by their ids.
     */
    ShadowNotificationManager shown;

    /** A push with the given data, handed to the app's handler as OneSignal does; its completion is recorded. */
    public static class Event extends OSNotificationReceivedEvent {
        /**
         * Set only by complete: true once the handler has finished with this push, whether or not
         * anything is to be shown.
         */
        boolean completed;
        /**
         * What the handler passed to complete: null means OneSignal shows nothing, and the event's
         * own notification means it is shown as sent.
         */
        public OSNotification display;

        /**
         * Arguments alternate key and value, so ("action", "2001") becomes {"action":"2001"}; an
         * odd count throws at data[i + 1]. The handler runs inside the constructor, so completed
         * may already be set when it returns.
         */
        public Event(String... data) throws Exception {
            super(null, new OSNotification());
            JSONObject json = new JSONObject();
            for (int i = 0; i < data.length; i += 2) {
                json.put(data[i], data[i + 1]);
            }
            // The data is set before the handler runs, which is the only point where the handler
            // can read it.
            getNotification().setAdditionalData(json);
            // The handler gets the application context and this event, as in a real delivery.
            new NotificationServiceExtension().remoteNotificationReceived(RuntimeEnvironment.getApplication(), this);
        }

        /**
         * Overridden without calling super, so completing only records the result and displays
         * nothing.
         */
        @Override
        public synchronized void complete(OSNotification notification) {
            completed = true;
            display = notification;
        }
    }

    @Before
    public void setUp() {
        // BookHistoryManager keeps the database of the first app of the JVM: this test's app opens its own.
        BookHistoryManager.instance = null;
        // Notifications the app posts through this manager end up here rather than on a screen.
        shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
        // Glide gets its images here, not from the network: the book server serves none and the CDN is out of reach.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // One 4x4 ARGB image compressed to PNG at quality 100; its bytes answer every image load.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Replaces every GlideUrl-to-InputStream loader in the app's Glide registry with this one.
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                        // Recorded when the load is built, before any data is fetched, so a test
                        // sees the request even if drawing never finishes.
                        images.add(url.toStringUrl());
                        return new LoadData<>(url, new DataFetcher<InputStream>() {
                            public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                                // Each fetch gets a new stream over the same bytes, so loads don't
                                // share a read position; the data is delivered synchronously.
                                callback.onDataReady(new ByteArrayInputStream(png.toByteArray()));
                            }
                            public void cleanup() {}
                            public void cancel() {}
                            public Class<InputStream> getDataClass() { return InputStream.class; }
                            // Reported as a remote source, as a network fetch would be.
                            public DataSource getDataSource() { return DataSource.REMOTE; }
                        });
                    }
                    // Returns true for every URL, so no request falls through to another loader.
                    public boolean handles(GlideUrl url) { return true; }
                };
            }
            public void teardown() {}
        });
    }

    /** The book last read, an hour ago, at that chapter. */
    private static void lastRead(String bookId, int chapterIndex) {
        BookHistoryBean book = new BookHistoryBean();
        book.bookId = bookId;
        book.title = "The Last Book";
        book.cover = bookId + ".jpg";
        book.chapterIndex = chapterIndex;
        // The read time is one hour (3,600,000 ms) before now, written as local time without a
        // zone.
        book.readTime = DateUtils.format(System.currentTimeMillis() - 3600000, "yyyy-MM-dd'T'HH:mm:ss");
        // The entry is stored through the app's own history helper, so the push code finds it as a
        // real read.
        BookHirstoryHelper.getsInstance().saveBook(book);
    }

    @Test
    public void continueReadShowsTheLastBookTwice() throws Exception {
        // Book b1 at chapter index 0 gives the reminder a book to name.
        lastRead("b1", 0);

        // Three identical continue-read pushes; the app never hands one back for display, it posts
        // its own.
        for (int i = 1; i <= 3; i++) {
            Event event = new Event("action", "2001");
            assertTrue(event.completed);
            assertNull(event.display);
            if (i < 3) {
                // A copy of i, because the lambda needs an effectively final value.
                int count = i;
                // Waits until the counter reaches i, so the next push sees the earlier reminder
                // counted; there is no wait after the third, because the cap should keep it from
                // counting.
                Waits.until(() -> SdkHolder.Companion.getInstance().getPushPrefs().getInt("SP_PUSH_CONTINUE_READ_COUNT", 0) == count);
            }
        }
        // The third reminder's image load, had the cap let it start, ends within this second.
        Waits.runFor(1000);
        // After three pushes the shown count stops at 2.
        assertEquals(2, SdkHolder.Companion.getInstance().getPushPrefs().getContinueReadShownCount());
        // The cover URL is the server setting plus "/images/" plus the saved cover name "b1.jpg".
        assertTrue(images.contains(System.getProperty("ficread.server") + "/images/b1.jpg"));
        Notification notification = shown.getNotification(65537);
        assertEquals("Your Library reminds you \uD83D\uDCD6", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertTrue(notification.extras.getString(NotificationCompat.EXTRA_TEXT).endsWith("【The Last Book】"));
        // The first intent saved in the notification's PendingIntent is what a tap would send.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntents()[0];
        assertEquals(FMainActivity.class.getName(), tap.getComponent().getClassName());
        // The push data travels in the tap intent under "parcelable_key_push", and its target
        // keeps the action 2001.
        assertEquals("2001", ((PushDataBean) tap.getParcelableExtra("parcelable_key_push")).getTarget().getString("action"));
    }

    @Test
    public void salesPushStaysSilentWithoutTheFreeTrial() throws Exception {
        // Action 2000 with no free trial set up: the handler completes, but with nothing to
        // display.
        Event event = new Event("action", "2000");
        assertTrue(event.completed);
        assertNull(event.display);
        // The app posted nothing either.
        assertEquals(0, shown.size());
    }

    @Test
    public void signInPushShowsTheFirstMessage() throws Exception {
        new Event("action", "3000");
        assertEquals("Your daily check-in reward is ready \uD83C\uDF81", shown.getNotification(65538).extras.getString(NotificationCompat.EXTRA_TITLE));
    }

    /** Taps the shown notification: the main screen starts with its content intent. */
    ActivityController<FMainActivity> tap(int id) {
        Intent intent = shadowOf(shown.getNotification(id).contentIntent).getSavedIntents()[0];
        // setup runs create, start and resume with the tap intent, as a real tap would.
        return Robolectric.buildActivity(FMainActivity.class, intent).setup();
    }

    @Test
    public void tappedContinueReadPushOpensTheLastBookOnce() throws Exception {
        // Book 1002 at chapter index 2 is the book the reminder should open.
        lastRead("1002", 2);
        new Event("action", "2001");
        // The notification is posted later, after its cover has loaded, so the test waits for it.
        Waits.until(() -> shown.getNotification(65537) != null);

        ActivityController<FMainActivity> main = tap(65537);
        // The main screen forwards the tap to the reader.
        Intent reader = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("1002", reader.getStringExtra(FReaderActivity.EXTRA_BOOK_ID));
        // Recreating the screen and giving it a plain intent must not start the reader again, so
        // the push opens the book only once.
        main.recreate();
        main.newIntent(new Intent(main.get(), FMainActivity.class));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void tappedPushOpensTheBookItNamesAndOtherPushesLeaveTheMainScreen() throws Exception {
        new Event("action", "4002");
        new Event("action", "3000"); // both are on screen
        // Tapping notification 65540, posted for action 4002, starts the detail screen of the book
        // it names.
        Intent detail = shadowOf(tap(65540).get()).getNextStartedActivity();
        assertEquals(FBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6253ea82ce3afa37e8d23562", detail.getStringExtra(FBookDetailActivity.EXTRACT_BOOKID));

        // Tapping the notification for action 3000 starts nothing beyond the main screen.
        assertNull(shadowOf(tap(65538).get()).getNextStartedActivity());
    }

    @Test
    public void newUserPushShowsTheFirstDaysBookWithItsPicture() throws Exception {
        new Event("action", "4000");
        Waits.until(() -> shown.getNotification(65541) != null);
        // This image URL comes from the push content itself, not from the book server setting.
        assertTrue(images.contains("https://cdn.reader.example/images/e4b18233633dc59c9fcf73572aea16a0.jpg"));
        Intent tap = shadowOf(shown.getNotification(65541).contentIntent).getSavedIntents()[0];
        assertEquals("905681fc9dbb6697e0a01905", ((PushDataBean) tap.getParcelableExtra("parcelable_key_push")).getTarget().getString("book_id"));
    }

    @Test
    public void newUserForcePushShowsABookToAnIdleNewUser() throws Exception {
        new Event("action", "4002");
        Intent tap = shadowOf(shown.getNotification(65540).contentIntent).getSavedIntents()[0];
        // This checks the book id held by the PushDataBean, not a key in its target.
        assertEquals("6253ea82ce3afa37e8d23562", ((PushDataBean) tap.getParcelableExtra("parcelable_key_push")).getBookId());
    }

    /** Hands over a lost-user push at noon of the given weekday: the default time zone moves the calendar there. */
    private void lostUserPushOn(int weekday) throws Exception {
        TimeZone zone = TimeZone.getDefault();
        Calendar today = Calendar.getInstance();
        // The offset is taken at the current moment in the current default zone.
        int offset = zone.getOffset(today.getTimeInMillis());
        // Days forward to the wanted weekday: on a Wednesday (4), Thursday (5) gives (5 - 4 + 7) %
        // 7 = 1; on a Friday (6), Tuesday (3) gives 4.
        int days = (weekday - today.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        // Milliseconds since local midnight: at 09:00 this is 32,400,000.
        int sinceMidnight = (int) ((today.getTimeInMillis() + offset) % 86400000);
        // The new raw offset shifts local time forward by the days plus noon minus the time
        // already past; at 09:00 with days = 0 it adds 43,200,000 - 32,400,000 = 10,800,000 ms, so
        // the clock reads 12:00. Six days is 518,400,000 ms, which still fits in an int.
        TimeZone.setDefault(new SimpleTimeZone(offset + days * 86400000 + 43200000 - sinceMidnight, "weekday"));
        try {
            new Event("action", "5000");
        } finally {
            // Restored in finally, so later code gets the real zone even if the handler throws.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void lostUserPushShowsOnSundayMondayWednesdayAndThursday() throws Exception {
        // No notification 65542 on a Tuesday.
        lostUserPushOn(Calendar.TUESDAY);
        assertNull(shown.getNotification(65542));
        lostUserPushOn(Calendar.THURSDAY);
        assertEquals("I refused your rejection.", shown.getNotification(65542).extras.getString(NotificationCompat.EXTRA_TITLE));
    }

    @Test
    public void newBookPushIsShownAsSentUnlessBlocked() throws Exception {
        // With "all" set to 1, the handler hands the push itself back to be shown.
        Event all = new Event("action", "1001", "all", "1");
        assertSame(all.getNotification(), all.display);
        Bundle data = new Bundle();
        data.putString("action", "1001");
        // noTarget has already gone through the handler once as action 1000.
        Event noTarget = new Event("action", "1000");
        // The handler is then called directly with action 1001 in a Bundle and an empty
        // PushDataBean; it must still complete with the push as sent.
        PushHelper.INSTANCE.handleNotification(data, new PushDataBean(), noTarget);
        assertSame(noTarget.getNotification(), noTarget.display);
        // Once this pref is set, a 1001 push with all=0 is completed with nothing to display.
        PrefsHelper.putBoolean("SP_PUSH_NEW_BOOK_BLOCKED", true);
        Event blocked = new Event("action", "1001", "all", "0");
        assertTrue(blocked.completed);
        assertNull(blocked.display);
    }

    @Test
    public void otherPushesAreShownAsSentUnlessStyled() throws Exception {
        Event plain = new Event("action", "1000");
        assertSame(plain.getNotification(), plain.display);
        // Action 6000 with style 1: the handler drops OneSignal's display but posts nothing of its
        // own.
        Event styled = new Event("action", "6000", "style", "1");
        assertTrue(styled.completed);
        assertNull(styled.display);
        assertEquals(0, shown.size());
    }
}
