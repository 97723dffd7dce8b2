/*
 * Decides, for each incoming OneSignal notification, whether to let the SDK show it, drop it, or
 * replace it with a notification built here. handleNotification dispatches on the bundle's
 * "action" to per-type handlers, which read timestamps, flags and counters from PushPrefs through
 * SdkHolder. Completing the event with null drops the SDK's notification; completeWithDisplay
 * passes it through unchanged. Replacements go through showNotification directly or, when an image
 * is needed, through loadBitmap with ImagePushCallback or ContinueReadCoverCallback. All of them
 * take channel and id from getChannelInfo and the tap target from createContentIntent. Most paths
 * report the shown action via reportPushShown.
 */
package com.onesignal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.business.group.four.push.PushDataBean;

import com.reader.base.push.sdk.PushPrefs;
import com.reader.base.push.sdk.SdkHolder;

import java.util.Calendar;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 推送工具类
 */
public final class PushHelper {

    /**
     * Pairs of (title, text prefix). ContinueReadCoverCallback picks index count % 2, so counts 0,
     * 1, 2 give the first, second and first pair.
     */
    public static final List<Pair<String, String>> reminderMessages = CollectionsKt.listOf(new Pair<>("There're more exciting chapters waiting for you!", "👉 Come and continue reading"), new Pair<>("Your Library reminds you \uD83D\uDCD6", "👉 Continue reading"));

    /**
     * The helper keeps no mutable state of its own; every counter and timestamp lives in
     * PushPrefs.
     */
    public static final PushHelper INSTANCE = new PushHelper();

    /**
     * Completing with null tells the SDK to display nothing for this event. Handlers that build
     * their own notification or drop the push call this first.
     */
    public final void completeReceived(OSNotificationReceivedEvent osNotificationReceivedEvent) {
        osNotificationReceivedEvent.complete(null);
    }

    public final void handleContinueRead(OSNotificationReceivedEvent osNotificationReceivedEvent, PushDataBean pushDataBean, Bundle bundle, String action) {
        completeReceived(osNotificationReceivedEvent);
        long lastReadTime = SdkHolder.Companion.getInstance().getPushPrefs().getLastReadTime();
        // Times are milliseconds, so 172800000 is 48 hours. A last read 49 hours ago ends here,
        // and the push has already been dropped.
        if ((System.currentTimeMillis() - lastReadTime) > 172800000) {
            return;
        }
        // The cap check uses the shown count, SP_PUSH_CONTINUE_READ_COUNT, which
        // ContinueReadCoverCallback advances and which, read below, also chooses the reminder
        // text. Example: shown 2 and max 3 gives 2 + 1 >= 3, so nothing is shown.
        int shownCount = SdkHolder.Companion.getInstance().getPushPrefs().getContinueReadShownCount();
        if (shownCount + 1 >= SdkHolder.Companion.getInstance().getPushPrefs().getContinueReadMaxCount()) {
            return;
        }
        int count = SdkHolder.Companion.getInstance().getPushPrefs().getInt("SP_PUSH_CONTINUE_READ_COUNT", 0);
        PushPrefs prefs = SdkHolder.Companion.getInstance().getPushPrefs();
        // With null prefs nothing is loaded, and the push stays dropped.
        if (prefs != null) {
            // The notification is built in ContinueReadCoverCallback once the cover bitmap
            // arrives. The OneSignal event was already completed with null above, so no default
            // notification appears while the image loads.
            prefs.loadBitmap(SdkHolder.Companion.getInstance().getPushPrefs().getImageBaseUrl() + SdkHolder.Companion.getInstance().getPushPrefs().getLastReadBookCover(), new ContinueReadCoverCallback(pushDataBean, count, action, bundle));
        }
    }

    /**
     * Unlike the other handlers, this one either shows the SDK's own notification or drops it.
     * Both branches require HAS_BUY_3DAYS_FREE. Missing long keys read as 0, so an unset end time
     * never satisfies now <= endTime.
     */
    public final void handleSalesPush(OSNotificationReceivedEvent osNotificationReceivedEvent, Bundle bundle) {
        boolean subscribed = SdkHolder.Companion.getInstance().getPushPrefs().isSubscribed();
        if (subscribed) {
            boolean hasBuy = SdkHolder.Companion.getInstance().getPushPrefs().getBoolean("HAS_BUY_3DAYS_FREE", false);
            // The window opens one hour (3600000 ms) after TIME_OF_3DAYS_FREE. With trial time T,
            // a push at T + 30 min is dropped, while one at T + 2 h is shown if it comes before
            // the end time.
            long startTime = SdkHolder.Companion.getInstance().getPushPrefs().getLong("TIME_OF_3DAYS_FREE", 0) + 3600000;
            long endTime = SdkHolder.Companion.getInstance().getPushPrefs().getLong("END_TIME_OF_PUSH_FOR_3DAYS_FREE", 0);
            if (hasBuy) {
                long now = System.currentTimeMillis();
                if (startTime <= now && now <= endTime) {
                    // This subscribed path displays without logging or reporting the action.
                    completeWithDisplay(osNotificationReceivedEvent);
                    return;
                }
            }
            completeReceived(osNotificationReceivedEvent);
        } else {
            boolean hasBuy = SdkHolder.Companion.getInstance().getPushPrefs().getBoolean("HAS_BUY_3DAYS_FREE", false);
            long expTime = SdkHolder.Companion.getInstance().getPushPrefs().getLong("EXPIRE_TIME_OF_3DAYS_FREE", 0);
            long pushTime = SdkHolder.Companion.getInstance().getPushPrefs().getLong("END_TIME_OF_PUSH_FOR_3DAYS_FREE", 0);
            if (hasBuy) {
                long now = System.currentTimeMillis();
                // Unsubscribed buyers see the push between the trial's expiry and the push end
                // time. This path alone logs "VIPsales" and then reports.
                if (expTime <= now && now <= pushTime) {
                    SdkHolder.Companion.getInstance().getPushPrefs().logEvent("push_get_show", MapsKt.mapOf(TuplesKt.to("type", "VIPsales")));
                    completeWithDisplay(osNotificationReceivedEvent);
                    PushPrefs prefs = SdkHolder.Companion.getInstance().getPushPrefs();
                    String string = bundle.getString("action", "");
                    prefs.reportPushShown(string);
                    return;
                }
            }
            completeReceived(osNotificationReceivedEvent);
        }
    }

    /**
     * Replaces the bean's title, text, image, icon and book with one of four fixed promotions,
     * picked by the time since registration, then shows it with its image.
     */
    public final void handleNewUserPush(OSNotificationReceivedEvent osNotificationReceivedEvent, PushDataBean pushDataBean, Bundle bundle, String action) {
        completeReceived(osNotificationReceivedEvent);
        long registerTime = SdkHolder.Companion.getInstance().getPushPrefs().getRegisterTime();
        long pass = System.currentTimeMillis() - registerTime;
        // Each band is inclusive at both ends, but else-if order gives a shared boundary to the
        // earlier band: exactly 86400000 ms (24 h) takes the first. Negative values, and values
        // over 345600000 (4 days), show nothing.
        if (0 <= pass && pass <= 86400000) {
            pushDataBean.setTitle("You are so tight, princess.");
            pushDataBean.setContent("He slowly entered me and I immediately grasped how hard he felt.");
            pushDataBean.setImageUrl("https://cdn.reader.example/images/e4b18233633dc59c9fcf73572aea16a0.jpg");
            pushDataBean.setIconUrl("https://cdn.reader.example/images/e4b18233633dc59c9fcf73572aea16a0.jpg");
            pushDataBean.setBookId("905681fc9dbb6697e0a01905");
            // The target's book_id is kept equal to the new bean book id; a bean without a target
            // skips this and keeps its old target.
            Bundle target = pushDataBean.getTarget();
            if (target != null) {
                target.putString("book_id", pushDataBean.getBookId());
            }
            // The image URL was set just above, so loadImageAndShow's non-null check passes.
            loadImageAndShow(osNotificationReceivedEvent, pushDataBean, action);
        } else if (86400000 <= pass && pass <= 172800000) {
            pushDataBean.setTitle("You are a virgin?");
            pushDataBean.setContent("You already broke it. Might still continue. I need this.");
            pushDataBean.setImageUrl("https://cdn.reader.example/images/60b8775029b35427157df440.png");
            pushDataBean.setIconUrl("https://cdn.reader.example/images/60b8775029b35427157df440.png");
            pushDataBean.setBookId("dbb64d2b979577440869b258");
            Bundle target = pushDataBean.getTarget();
            if (target != null) {
                target.putString("book_id", pushDataBean.getBookId());
            }
            loadImageAndShow(osNotificationReceivedEvent, pushDataBean, action);
        } else if (172800000 <= pass && pass <= 259200000) {
            pushDataBean.setTitle("You're mine!");
            pushDataBean.setContent("He thrust in my body without warning, making me scream at the surprised intrusion.");
            pushDataBean.setImageUrl("https://cdn.reader.example/images/60e824aaf4d3c12064035953.jpeg");
            pushDataBean.setIconUrl("https://cdn.reader.example/images/60e824aaf4d3c12064035953.jpeg");
            pushDataBean.setBookId("60e82523d788bc7a65a6a593");
            Bundle target = pushDataBean.getTarget();
            if (target != null) {
                target.putString("book_id", pushDataBean.getBookId());
            }
            loadImageAndShow(osNotificationReceivedEvent, pushDataBean, action);
        } else if (259200000 <= pass && pass <= 345600000) {
            pushDataBean.setTitle("Sir please stop, sir...");
            pushDataBean.setContent("You're just an object to me! The man snapped as he continued to whip the poor girl's innocent body.");
            pushDataBean.setImageUrl("https://cdn.reader.example/images/63f6fb439396ec7559e9e3c4.png");
            pushDataBean.setIconUrl("https://cdn.reader.example/images/63f6fb439396ec7559e9e3c4.png");
            pushDataBean.setBookId("60a33962f1b4d0ddc918da04");
            Bundle target = pushDataBean.getTarget();
            if (target != null) {
                target.putString("book_id", pushDataBean.getBookId());
            }
            loadImageAndShow(osNotificationReceivedEvent, pushDataBean, action);
        }
    }

    /**
     * Only users inactive for at least 345600000 ms (4 days) get a message. Each day that shows
     * one has its own stored counter, and that counter alternates two texts, which go out on the
     * "5000" channel.
     */
    public final void handleLostUserPush(OSNotificationReceivedEvent osNotificationReceivedEvent, PushDataBean pushDataBean, Bundle bundle, String action) {
        completeReceived(osNotificationReceivedEvent);
        long lastActiveTime = SdkHolder.Companion.getInstance().getPushPrefs().getLastActiveTime();
        if (System.currentTimeMillis() - lastActiveTime >= 345600000L) {
            // Sunday, Monday, Wednesday and Thursday have messages; other days show nothing.
            int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek == Calendar.SUNDAY) {
                int count = SdkHolder.Companion.getInstance().getPushPrefs().getInt("SP_PUSH_LOST_USER_SUNDAY_COUNT", 0);
                // The counter is stored before display, so a stored 0 shows the first text and
                // leaves 1, and the next Sunday shows the second.
                SdkHolder.Companion.getInstance().getPushPrefs().putInt("SP_PUSH_LOST_USER_SUNDAY_COUNT", count + 1);
                if (count % 2 == 0) {
                    pushDataBean.setTitle("Dad! Please stop...");
                    pushDataBean.setContent("I'm his daughter! But all I could see was his desire to satisfy himself.");
                } else {
                    pushDataBean.setTitle("You are so tight!");
                    pushDataBean.setContent("She pushed herself hard, feeling him going deeper and deeper into her until she could not take it anymore.");
                }
                showNotification(bundle, pushDataBean, pushDataBean.getTitle(), pushDataBean.getContent(), action);
                return;
            } else if (dayOfWeek != Calendar.MONDAY && dayOfWeek != Calendar.THURSDAY) {
                if (dayOfWeek == Calendar.WEDNESDAY) {
                    int count = SdkHolder.Companion.getInstance().getPushPrefs().getInt("SP_PUSH_LOST_USER_WEDNESDAY_COUNT", 0);
                    SdkHolder.Companion.getInstance().getPushPrefs().putInt("SP_PUSH_LOST_USER_WEDNESDAY_COUNT", count + 1);
                    if (count % 2 == 0) {
                        pushDataBean.setTitle("Someone sent you a mysterious book list.");
                        pushDataBean.setContent("Click to view it 👉");
                    } else {
                        // The title includes the app name taken from prefs.
                        pushDataBean.setTitle(SdkHolder.Companion.getInstance().getPushPrefs().getAppName() + "'s hottest new arrival book list \uD83D\uDCD6");
                        pushDataBean.setContent("Come and see what books are there.");
                    }
                    showNotification(bundle, pushDataBean, pushDataBean.getTitle(), pushDataBean.getContent(), action);
                }

            } else {
                int count = SdkHolder.Companion.getInstance().getPushPrefs().getInt("SP_PUSH_LOST_USER_MONDAY_COUNT", 0);
                SdkHolder.Companion.getInstance().getPushPrefs().putInt("SP_PUSH_LOST_USER_MONDAY_COUNT", count + 1);
                if (count % 2 == 0) {
                    pushDataBean.setTitle("I refused your rejection.");
                    pushDataBean.setContent("Just obediently be a good mate to my lycan, or I'm going to make your life a living hell.");
                } else {
                    pushDataBean.setTitle("Accept my rejection now.");
                    pushDataBean.setContent("He rejects and humiliates me. He rejects me because I am wolfless.");
                }
                showNotification(bundle, pushDataBean, pushDataBean.getTitle(), pushDataBean.getContent(), action);
            }
        }
    }

    /**
     * 强制推送逻辑
     * 注册4天内的用户
     */
    public final void handleNewUserForce(OSNotificationReceivedEvent osNotificationReceivedEvent, PushDataBean pushDataBean, Bundle bundle, String action) {
        // Shows only when registration was within 4 days and the last active time is at least 24
        // hours old. Registered 2 days ago and active 30 h ago shows; active 10 h ago drops.
        // SP_PUSH_NEW_USER_FORCE_COUNT alternates the two books.
        completeReceived(osNotificationReceivedEvent);
        long registerTime = SdkHolder.Companion.getInstance().getPushPrefs().getRegisterTime();
        long lastShowTime = SdkHolder.Companion.getInstance().getPushPrefs().getLastActiveTime();
        if ((System.currentTimeMillis() - registerTime) <= 345600000L && (System.currentTimeMillis() - lastShowTime) >= 86400000L) {
            int count = SdkHolder.Companion.getInstance().getPushPrefs().getInt("SP_PUSH_NEW_USER_FORCE_COUNT", 0);
            SdkHolder.Companion.getInstance().getPushPrefs().putInt("SP_PUSH_NEW_USER_FORCE_COUNT", count + 1);
            if (count % 2 == 0) {
                pushDataBean.setBookId("6253ea82ce3afa37e8d23562");
                pushDataBean.setTitle("Someone just sent you a new message.");
                pushDataBean.setContent("Read Now 👉");
                Bundle target = pushDataBean.getTarget();
                if (target != null) {
                    target.putString("book_id", pushDataBean.getBookId());
                }
            } else {
                pushDataBean.setBookId("6345330820086a30fd0b834d");
                pushDataBean.setTitle("You received a private confession.");
                pushDataBean.setContent("Click to view it 👉");
                Bundle target = pushDataBean.getTarget();
                if (target != null) {
                    target.putString("book_id", pushDataBean.getBookId());
                }
            }
            showNotification(bundle, pushDataBean, pushDataBean.getTitle(), pushDataBean.getContent(), action);
        }
    }

    /**
     * Sign-in messages from prefs are cycled in order, with no time or cap check. With 3 messages,
     * counts 0, 1, 2, 3 pick 0, 1, 2, 0. An empty list throws ArithmeticException from count % 0.
     */
    public final void handleSignInPush(OSNotificationReceivedEvent osNotificationReceivedEvent, Bundle bundle, PushDataBean pushDataBean, String action) {
        completeReceived(osNotificationReceivedEvent);
        List<Pair<String, String>> list = SdkHolder.Companion.getInstance().getPushPrefs().getSignInMessages();
        int len = list.size();

        int count = SdkHolder.Companion.getInstance().getPushPrefs().getInt("SP_PUSH_SIGN_IN_COUNT", 0);
        SdkHolder.Companion.getInstance().getPushPrefs().putInt("SP_PUSH_SIGN_IN_COUNT", count + 1);
        int pos = count % len;
        showNotification(bundle, pushDataBean, list.get(pos).getFirst(), list.get(pos).getSecond(), action);
    }

    public final List<Pair<String, String>> getReminderMessages() {
        return reminderMessages;
    }

    /**
     * Returns (channel name, channel id, notification id); callers pass the second as
     * NotificationChannel's id and the first as its name. An unknown action gets "other" with id
     * 0. A null action throws NullPointerException from the string switch.
     */
    public final Triple<String, String, Integer> getChannelInfo(String action) {
        switch (action) {
            case "2001":
                // Each action has one fixed notification id, so a new push of the same type
                // replaces the one still showing.
                return new Triple("ContinueRead", "ContinueRead", Integer.valueOf(65537));
            case "1001":
                return new Triple("NewBook", "NewBook", Integer.valueOf(65539));
            case "3000":
                return new Triple("SignIn", "SignIn", Integer.valueOf(65538));
            case "4000":
                return new Triple("NewU", "NewU", Integer.valueOf(65541));
            case "4002":
                return new Triple("NewUF", "NewUF", Integer.valueOf(65540));
            case "5000":
                return new Triple("LU", "U", Integer.valueOf(65542));
            default:
                return new Triple("other", "other", 0);
        }
    }

    /**
     * The tap opens the launch activity from prefs, with the whole bean as the
     * "parcelable_key_push" extra. addNextIntentWithParentStack also puts the activity's declared
     * parents beneath it, so Back goes there instead of leaving the app.
     */
    public final PendingIntent createContentIntent(PushDataBean pushDataBean) {
        Context contextHolder = OneSignal.appContext;
        Class cls = SdkHolder.Companion.getInstance().getPushPrefs().getLaunchActivityClass();
        Intent intent = new Intent(contextHolder, cls);
        intent.putExtra("parcelable_key_push", pushDataBean);
        TaskStackBuilder create = TaskStackBuilder.create(OneSignal.appContext);
        create.addNextIntentWithParentStack(intent);
        // 167772160 is FLAG_UPDATE_CURRENT | FLAG_MUTABLE. Each push's bean gives its own request
        // code, so a later push does not replace the extras of a notification still shown.
        PendingIntent activity = create.getPendingIntent(pushDataBean.hashCode(), 167772160);
        return activity;
    }

    /**
     * A bundle without "action" yields "", which falls to the default branch.
     */
    public final void handleNotification(Bundle bundle, PushDataBean pushDataBean, OSNotificationReceivedEvent osNotificationReceivedEvent) {
        String action = bundle.getString("action", "");
        switch (action) {
            case "1000":
            case "1002":
            case "1003":
                // These actions show the SDK's notification unchanged and report the action.
                osNotificationReceivedEvent.complete(osNotificationReceivedEvent.getNotification());
                PushPrefs prefs = SdkHolder.Companion.getInstance().getPushPrefs();
                String string = bundle.getString("action", "0");
                prefs.reportPushShown(string);
                break;
            case "1001":
                // A missing "all" counts as "1". Only an explicit other value lets the new-book
                // block setting drop the push.
                if (Intrinsics.areEqual(bundle.getString("all", "1"), "1")) {
                    showDefaultPush(osNotificationReceivedEvent, pushDataBean, "1001");
                } else {
                    boolean blocked = SdkHolder.Companion.getInstance().getPushPrefs().isNewBookPushBlocked();
                    if (blocked) {
                        completeReceived(osNotificationReceivedEvent);
                    } else {
                        showDefaultPush(osNotificationReceivedEvent, pushDataBean, "1001");
                    }
                }
                break;
            case "2001":
                handleContinueRead(osNotificationReceivedEvent, pushDataBean, bundle, "2001");
                break;
            case "2000":
                handleSalesPush(osNotificationReceivedEvent, bundle);
                break;
            case "3000":
                handleSignInPush(osNotificationReceivedEvent, bundle, pushDataBean, "3000");
                break;
            case "4000":
                handleNewUserPush(osNotificationReceivedEvent, pushDataBean, bundle, "4000");
                break;
            case "4002":
                /**4天内注册的用户**/
                handleNewUserForce(osNotificationReceivedEvent, pushDataBean, bundle, "4002");
                break;
            case "5000":
                handleLostUserPush(osNotificationReceivedEvent, pushDataBean, bundle, "5000");
                break;
            default:
                Bundle target = pushDataBean.getTarget();
                // With no target bundle, or a style other than "0", the event is completed with null.
                if (Intrinsics.areEqual(target == null ? null : target.getString("style", "0"), "0")) {
                    // Unknown actions with style "0" are shown by the SDK and reported under the
                    // "1001" fallback when the bean has no target.
                    showDefaultPush(osNotificationReceivedEvent, pushDataBean, "1001");
                } else {
                    completeReceived(osNotificationReceivedEvent);
                }
        }
    }

    public final void showDefaultPush(OSNotificationReceivedEvent osNotificationReceivedEvent, PushDataBean pushDataBean, String action) {
        // This reports the action from the bean's target rather than from the incoming bundle; a
        // bean without a target reports the action it was shown for.
        completeWithDisplay(osNotificationReceivedEvent);
        PushPrefs prefs = SdkHolder.Companion.getInstance().getPushPrefs();
        Bundle bundle = pushDataBean.getTarget();
        String string = bundle == null ? action : bundle.getString("action", "");
        prefs.reportPushShown(string);
    }

    public final void loadImageAndShow(OSNotificationReceivedEvent osNotificationReceivedEvent, PushDataBean pushDataBean, String action) {
        // The event is completed with null before the image loads, so only the custom notification
        // from ImagePushCallback is shown. The image URL must be non-null or checkNotNull throws.
        completeReceived(osNotificationReceivedEvent);
        PushPrefs prefs = SdkHolder.Companion.getInstance().getPushPrefs();
        if (prefs != null) {
            String imageUrl = pushDataBean.getImageUrl();
            Intrinsics.checkNotNull(imageUrl);
            // The action doubles as the callback's channel key for getChannelInfo.
            prefs.loadBitmap(imageUrl, new ImagePushCallback(pushDataBean, action));
        }
    }

    /**
     * Passing the SDK's own notification back makes the SDK display it as received.
     */
    public final void completeWithDisplay(OSNotificationReceivedEvent osNotificationReceivedEvent) {
        osNotificationReceivedEvent.complete(osNotificationReceivedEvent.getNotification());
    }

    /**
     * Posts a text-only notification. channelType picks the channel and id, while the report uses
     * the bundle's action, so bundle must be non-null.
     */
    public final void showNotification(Bundle bundle, PushDataBean pushDataBeanConvert, String title, String content, String channelType) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(OneSignal.appContext);
        PendingIntent contentIntent = createContentIntent(pushDataBeanConvert);
        Triple<String, String, Integer> channelInfo = getChannelInfo(channelType);
        // The priority applies below Android 8; from 8 on, the channel importance governs.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(OneSignal.appContext, channelInfo.getSecond()).setSmallIcon(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? SdkHolder.Companion.getInstance().getPushPrefs().getNotificationIconV31() : SdkHolder.Companion.getInstance().getPushPrefs().getNotificationIcon()).setContentTitle(title).setContentText(content).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_HIGH).setContentIntent(contentIntent).setChannelId(channelInfo.getSecond());
        Notification notification = builder.build();
        // Creating a channel whose id already exists does not reset the user's settings for it, so
        // repeating this on every push is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelInfo.getSecond(), channelInfo.getFirst(), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationManagerCompat.from(OneSignal.appContext).notify(channelInfo.getThird(), notification);
        PushPrefs prefs = SdkHolder.Companion.getInstance().getPushPrefs();
        String string = bundle.getString("action", "");
        prefs.reportPushShown(string);
    }
}
