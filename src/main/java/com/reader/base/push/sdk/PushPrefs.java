package com.reader.base.push.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.teltavik.ficread.free.book.us.gp.App;
import com.teltavik.ficread.free.book.us.gp.R;
import com.teltavik.ficread.free.book.us.gp.activity.FMainActivity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.db.dbbean.BookHistoryBean;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.analytics.EventTracker;
import app.auth.session.RatingPrompt;
import app.config.ServerConfig;
import app.db.history.BookHistoryManager;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the push handler (com.onesignal.PushHelper) asks of the app: its counters, times and flags,
 * kept in the app's preferences; the last read book; the subscription; images; events; the launch
 * screen and the notification icons.
 */
public class PushPrefs {
    private static final List<Pair<String, String>> SIGN_IN_MESSAGES = Arrays.asList(
            new Pair<>("Your daily check-in reward is ready \uD83C\uDF81", "👉 Check in now and collect it"),
            new Pair<>("Don't break your check-in streak!", "👉 Check in today to keep your rewards"));

    /** The app's preferences, the file that PrefsHelper keeps. */
    private SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    private BookHistoryBean lastRead() {
        return BookHistoryManager.getInstance().getLatestHistory();
    }

    /** When the newest book of the reading history was read, or 0 when nothing was read. */
    public long getLastReadTime() {
        BookHistoryBean book = lastRead();
        try {
            return book == null ? 0 : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(book.readTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public String getLastReadBookCover() {
        return lastRead().cover;
    }

    public String getLastReadBookName() {
        return lastRead().title;
    }

    /** The continue-read reminders shown so far: the count that ContinueReadCoverCallback advances. */
    public int getContinueReadShownCount() {
        return getInt("SP_PUSH_CONTINUE_READ_COUNT", 0);
    }

    /** PushHelper stops at shown + 1 >= max, so two reminders are shown. */
    public int getContinueReadMaxCount() {
        return 3;
    }

    /** Sign-up happens at the first start, so that is the register time. */
    public long getRegisterTime() {
        return RatingPrompt.getFirstLaunchTime();
    }

    /** Reading is the activity the app records, so the last read is the last activity. */
    public long getLastActiveTime() {
        return getLastReadTime();
    }

    public boolean isNewBookPushBlocked() {
        return getBoolean("SP_PUSH_NEW_BOOK_BLOCKED", false);
    }

    public boolean isSubscribed() {
        return UserPersist.isVip();
    }

    public String getImageBaseUrl() {
        return ServerConfig.imageBaseUrl;
    }

    public String getAppName() {
        return App.getInstance().getString(R.string.app_name);
    }

    public List<Pair<String, String>> getSignInMessages() {
        return SIGN_IN_MESSAGES;
    }

    public Class<?> getLaunchActivityClass() {
        return FMainActivity.class;
    }

    public int getNotificationIcon() {
        return R.drawable.push_icon;
    }

    public int getNotificationIconV31() {
        return R.drawable.push_icon_v31;
    }

    /** Hands the bitmap to onLoaded once it has loaded; a load that fails calls nothing. */
    public void loadBitmap(String url, Function1<Bitmap, Unit> onLoaded) {
        // Glide starts loads on the main thread only, and OneSignal hands pushes over on a worker.
        new Handler(Looper.getMainLooper()).post(() -> Glide.with(App.getInstance()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                onLoaded.invoke(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        }));
    }

    public void logEvent(String event, Map<String, String> params) {
        EventTracker.getInstance().logEvent(event, params);
    }

    public void reportPushShown(String action) {
        logEvent("push_show", Collections.singletonMap("action", action));
    }
}
