/*
 * Shows a big-picture notification built from a push bean once its image bitmap is handed in, as
 * the callback PushHelper.loadImageAndShow passes to loadBitmap. The bean supplies the title, text
 * and tap intent, and the channel key selects the channel id, channel name and notification id
 * through PushHelper.getChannelInfo. After posting, the target bundle's action is reported as
 * shown.
 */
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.business.group.four.push.PushDataBean;

import com.reader.base.push.sdk.PushPrefs;
import com.reader.base.push.sdk.SdkHolder;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 带图片的推送消息的回调监听
 */
public final class ImagePushCallback extends Lambda implements Function1 {
    public final PushDataBean bean;
    /**
     * The action code used as the channel key, such as "4000" from handleNewUserPush.
     */
    public final String channelKey;

    public ImagePushCallback(PushDataBean bean, String channelKey) {
        super(1);
        this.bean = bean;
        this.channelKey = channelKey;
    }

    @Override
    public Object invoke(Object o) {
        // A non-Bitmap argument throws ClassCastException; returning Unit satisfies the Kotlin
        // function contract.
        onBitmapLoaded((Bitmap) o);
        return Unit.INSTANCE;
    }

    public final void onBitmapLoaded(Bitmap bitmap) {
        PendingIntent contentIntent = PushHelper.INSTANCE.createContentIntent(this.bean);
        Triple<String, String, Integer> channelInfo = PushHelper.INSTANCE.getChannelInfo(this.channelKey);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(OneSignal.appContext, channelInfo.getSecond());
        NotificationCompat.Builder styledBuilder = builder.setSmallIcon(
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? SdkHolder.Companion.getInstance().getPushPrefs().getNotificationIconV31() : SdkHolder.Companion.getInstance().getPushPrefs().getNotificationIcon()
        ).setContentText(this.bean.getContent()).setContentTitle(this.bean.getTitle());
        // The bitmap is the collapsed large icon; bigLargeIcon(null) hides that icon when
        // expanded, so the picture is not shown twice.
        styledBuilder = styledBuilder.setLargeIcon(bitmap).setAutoCancel(true).setChannelId(channelInfo.getSecond()).setContentIntent(contentIntent).setStyle((new NotificationCompat.BigPictureStyle()).bigPicture(bitmap).bigLargeIcon((Bitmap) null));
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(OneSignal.appContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelInfo.getSecond(), channelInfo.getFirst(), NotificationManager.IMPORTANCE_HIGH));
        }
        // Any exception from notify or the report is swallowed. A bean with no target therefore
        // posts the notification but reports nothing.
        try {
            notificationManager.notify(channelInfo.getThird(), styledBuilder.build());
            PushPrefs prefs = SdkHolder.Companion.getInstance().getPushPrefs();
            Intrinsics.checkNotNull(prefs);
            String action = this.bean.getTarget().getString("action", "");
            prefs.reportPushShown(action);
        } catch (Exception ignored) {
        }

    }
}
