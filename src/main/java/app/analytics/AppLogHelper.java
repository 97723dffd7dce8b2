/*
 * Wraps the AppLog analytics library. initAppLog builds an InitConfig and starts the SDK; the
 * other static methods then attach header values, set the user id or send events. Each track
 * method packs its arguments into a JSONObject and passes it to AppLog.onEventV3 under the event
 * name. setLanguageHeader reads the stored language from PrefsHelper and narrows it to one of
 * three codes before sending it as a header.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.picker.Picker;
import com.teltavik.ficread.free.book.us.gp.App;

import app.util.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLogHelper {

    public static void initAppLog() {
        try {
            // Every setting below has to be applied to config before AppLog.init at the end of
            // this block, because init receives the finished config.
            InitConfig config = new InitConfig("YOUR_APP_ID", "gp");

            config.setUriConfig(1);
            config.setVersionMinor("1.0.42");
            config.setPicker(new Picker(App.getInstance(), config));

            // 开启ab
             config.setAbEnable(true);
            // 开启自动采集
             config.setAutoTrackEnabled(true);

            // 关闭 h5 采集
             config.setH5CollectEnable(false);

            // 使用压缩and加密
             AppLog.setEncryptAndCompress(true);

            // 开启自动启动
            config.setAutoStart(true);
            AppLog.init(App.getInstance(), config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLanguageHeader() {
        String language = PrefsHelper.getString("LANGUAGE", "en");
        // Only es, phi and en pass through. An empty value or any other code, for example fr, is
        // replaced by en.
        if (TextUtils.isEmpty(language) || (
                !"es".equals(language) &&
                        !"phi".equals(language) &&
                        !"en".equals(language))) {
            language = "en";
        }
        HashMap<String, Object> header = new HashMap<>();
        header.put("Lang_Pick", language);
        AppLog.setHeaderInfo(header);
    }

    /**
     * 单值上报
     *
     * @param context Context
     * @param event   事件id
     */
    public static void trackEvent(Context context, String event) {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(event)) {
                // The payload maps the event name to the string 1, so an event named open sends
                // {"open":"1"}.
                jsonObj.put(event, "1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3(event, jsonObj);
    }

    /**
     * 单值上报
     *
     * @param context Context
     * @param event   事件id
     * @param value   事件值
     */
    public static void trackEventWithValue(Context context, String event, String value) {
        JSONObject jsonObj = new JSONObject();
        try {
            // The pair is added only when both strings are non-empty. Otherwise the event is still
            // sent, with an empty object.
            if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(value)) {
                jsonObj.put(event, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3(event, jsonObj);
    }

    /**
     * 按Map进行数据上报
     *
     * @param context Context
     * @param event   事件id
     * @param values  事件参数
     */
    public static void trackEventWithMap(Context context, String event, Map<String, String> values) {
        JSONObject jsonObj = new JSONObject();
        try {
            if (values != null && !values.isEmpty()) {
                for (Map.Entry<String, String> entry : values.entrySet()) {
                    // Entries with an empty key or value are dropped, so {a=1, b=} yields
                    // {"a":"1"}. A null or empty map sends an empty object.
                    if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        jsonObj.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3(event, jsonObj);
    }

    /**
     * 渠道效果监测：广告/媒体的效果监测
     *
     * @param mediaSource 设置广告平台：比如广告渠道
     */
    public static void setMediaSource(String mediaSource) {
        HashMap<String, Object> header = new HashMap<>();
        header.put("my_media_source", mediaSource);
        AppLog.setHeaderInfo(header);
    }

    /**
     * 设置用户唯一ID
     *
     * @param userId 用户唯一标识
     */
    public static void setUserUniqueId(String userId) {
        AppLog.setUserUniqueID(userId);
    }

}
