package com.reader.base.push.sdk;

import android.content.Context;
import android.os.Bundle;

import com.business.group.four.push.PushDataBean;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;
import com.onesignal.PushHelper;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * OneSignal's received-notification handler (named in the manifest): hands each push, with its
 * data as a Bundle and as a PushDataBean, to PushHelper, which shows it or not.
 */
public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {
    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event) {
        OSNotification notification = event.getNotification();
        Bundle bundle = new Bundle();
        JSONObject data = notification.getAdditionalData();
        if (data != null) {
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                bundle.putString(key, data.optString(key));
            }
        }
        PushDataBean bean = new PushDataBean();
        bean.setTitle(notification.getTitle());
        bean.setContent(notification.getBody());
        bean.setBookId(bundle.getString("book_id"));
        bean.setTarget(bundle);
        PushHelper.INSTANCE.handleNotification(bundle, bean, event);
    }
}
