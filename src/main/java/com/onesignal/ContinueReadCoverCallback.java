/*
 * Shows the continue-reading reminder once a book cover bitmap is handed to it, as the callback
 * PushHelper.handleContinueRead passes to loadBitmap. The constructor captures the push bean, the
 * stored reminder count, the channel key and the incoming bundle. invoke forwards the bitmap to
 * onBitmapLoaded. That method builds a big-picture notification whose title and text alternate
 * with the count, posts it under the channel info for the key, then reports the push, stores count
 * + 1 and logs a show event.
 */
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.business.group.four.push.PushDataBean;

import com.reader.base.push.sdk.PushPrefs;
import com.reader.base.push.sdk.SdkHolder;

import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin one-argument function object; super(1) declares that arity to the Kotlin runtime.
 */
public final class ContinueReadCoverCallback extends Lambda implements Function1 {
    public final PushDataBean bean;
    /**
     * Value of SP_PUSH_CONTINUE_READ_COUNT read before the image load; it picks the reminder text
     * and is written back as count + 1.
     */
    public final int count;
    public final String channelKey;
    /**
     * The incoming push data; only its "action" entry is used, for reporting.
     */
    public final Bundle bundle;

    public ContinueReadCoverCallback(PushDataBean bean, int count, String channelKey, Bundle bundle) {
        super(1);
        this.bean = bean;
        this.count = count;
        this.channelKey = channelKey;
        this.bundle = bundle;
    }

    @Override
    public Object invoke(Object o) {
        // A non-Bitmap argument throws ClassCastException here; Unit is returned because Function1
        // callers expect a value.
        onBitmapLoaded((Bitmap) o);
        return Unit.INSTANCE;
    }

    public final void onBitmapLoaded(Bitmap bm) {
        PendingIntent contentIntent = PushHelper.INSTANCE.createContentIntent(this.bean);
        // The builder's channel id is the literal "ContinueRead", which equals the id
        // getChannelInfo gives only for key "2001".
        NotificationCompat.Builder builder = (new NotificationCompat.Builder(OneSignal.appContext, "ContinueRead")).setSmallIcon(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? SdkHolder.Companion.getInstance().getPushPrefs().getNotificationIconV31() : SdkHolder.Companion.getInstance().getPushPrefs().getNotificationIcon());
        // Index count % 2 alternates the two reminder pairs. For example, count 3 gives index 1,
        // the second pair.
        String reminderText = PushHelper.INSTANCE.getReminderMessages().get(this.count % 2).getSecond();

        NotificationCompat.Builder styledBuilder = builder.setContentText(reminderText + "【" + SdkHolder.Companion.getInstance().getPushPrefs().getLastReadBookName() + "】").setContentTitle(PushHelper.INSTANCE.getReminderMessages()
                .get(this.count % 2).getFirst()).setAutoCancel(true).setContentIntent(contentIntent).setStyle(
                (new NotificationCompat.BigPictureStyle()).bigPicture(bm).bigLargeIcon((Bitmap) null));
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(OneSignal.appContext);
        Triple<String, String, Integer> channelInfo = PushHelper.INSTANCE.getChannelInfo(this.channelKey);
        // On Android 8 and later, a notification whose channel does not exist is not shown, so the
        // channel is created before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelInfo.getSecond(), channelInfo.getFirst(), NotificationManager.IMPORTANCE_HIGH));
        }
        // The id is fixed per channel key, so a newer reminder replaces one still in the shade
        // instead of stacking.
        int notificationId = channelInfo.getThird();
        notificationManager.notify(notificationId, styledBuilder.build());
        PushPrefs prefs = SdkHolder.Companion.getInstance().getPushPrefs();
        Intrinsics.checkNotNull(prefs);
        String action = this.bundle.getString("action", "");
        prefs.reportPushShown(action);
        // Written only after posting, so the next reminder uses the other text; a failure in
        // notify leaves the count unchanged.
        SdkHolder.Companion.getInstance().getPushPrefs().putInt("SP_PUSH_CONTINUE_READ_COUNT", this.count + 1);
        SdkHolder.Companion.getInstance().getPushPrefs().logEvent("push_get_show", MapsKt.mapOf(TuplesKt.to("type", "continue_read")));
    }
}
