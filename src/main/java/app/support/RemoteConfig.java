/*
 * Serves configuration strings that are cached in the ad SDK's shared preferences and filled on
 * demand from a bundled asset. A lookup reads one key; if the cached value is empty, fetchConfig
 * reads the asset, Base64-decodes it, parses it as JSON and stores the eight values, and then the
 * key is read again. The asset name and the eight JSON keys are decoded once, when the class
 * loads. The JSON keys also serve as the preference keys.
 */
package app.support;

import android.content.Context;
import android.text.TextUtils;

import com.taurusx.ads.core.internal.utils.SpUtil;

import org.json.JSONObject;

public class RemoteConfig {
    static {
        // Value is discarded
        app.StringDecoder.decode("");
    }

    public final static String configFile = app.StringDecoder.decode("");
    public final static String keyOne = app.StringDecoder.decode("");
    public final static String keyTwo= app.StringDecoder.decode("");
    public final static String keyThree= app.StringDecoder.decode("");
    public final static String keyFour= app.StringDecoder.decode("");
    public final static String keyFive= app.StringDecoder.decode("");
    public final static String keySix= app.StringDecoder.decode("");
    public final static String keySeven= app.StringDecoder.decode("");
    public final static String keyEight= app.StringDecoder.decode("");

    /**
     * An empty cached value counts as missing, so each lookup of such a key re-reads and re-parses
     * the whole asset until a fetch succeeds.
     */
    public static String getConfigValue(Context context, String key) {
        String value = SpUtil.getDefault().getString(key, "");
        if (TextUtils.isEmpty(value)) {
            fetchConfig(context);
            // The second read uses the one-argument getString rather than the empty default above,
            // so the value returned after a failed fetch is whatever SpUtil gives for an absent
            // key.
            return SpUtil.getDefault().getString(key);
        }
        return value;
    }

    // Reads the bundled Base64-encoded JSON asset and stores its values only if all are present
    public static void fetchConfig(Context context) {
        String configRawString = AssetReader.readAsset(context, configFile);
        // This decode is outside the try below, so an exception it throws reaches the caller of
        // fetchConfig.
        String valueDecoded = Base64Decoder.decode(configRawString);
        try {
            // If the asset could not be read, the decoded text does not parse; the exception is
            // caught below and nothing is stored.
            JSONObject jsonObject = new JSONObject(valueDecoded);
            String valueOne = jsonObject.optString(keyOne,"");
            String valueTwo = jsonObject.optString(keyTwo,"");
            String valueThree = jsonObject.optString(keyThree,"");
            String valueFour = jsonObject.optString(keyFour,"");
            String valueFive = jsonObject.optString(keyFive,"");
            String valueSix = jsonObject.optString(keySix,"");
            String valueSeven = jsonObject.optString(keySeven,"");
            String valueEight = jsonObject.optString(keyEight,"");

            // All eight values must be non-empty. One missing or empty key makes the method return
            // without storing any of them.
            if (TextUtils.isEmpty(valueOne) || TextUtils.isEmpty(valueTwo) || TextUtils.isEmpty(valueThree) || TextUtils.isEmpty(valueFour) || TextUtils.isEmpty(valueFive) || TextUtils.isEmpty(valueSix) || TextUtils.isEmpty(valueSeven) || TextUtils.isEmpty(valueEight)) {
                return;
            }
            try{
                // The values are stored one at a time. If a put throws, the keys stored before it
                // remain and the later ones are skipped.
                SpUtil.getDefault().init(context);
                SpUtil.getDefault().putString(keyOne, valueOne);
                SpUtil.getDefault().putString(keyTwo, valueTwo);
                SpUtil.getDefault().putString(keyThree, valueThree);
                SpUtil.getDefault().putString(keyFour, valueFour);
                SpUtil.getDefault().putString(keyFive, valueFive);
                SpUtil.getDefault().putString(keySix, valueSix);
                SpUtil.getDefault().putString(keySeven, valueSeven);
                SpUtil.getDefault().putString(keyEight, valueEight);
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Getters exist for keys one to four, seven and eight. keyFive and keySix have no getter here,
     * and their values can be read by passing those keys to getConfigValue.
     */
    public static String getKeyOne(Context context) {
        return getConfigValue(context , keyOne);
    }
    public static String getKeyTwo(Context context) {
        return getConfigValue(context , keyTwo);
    }
    public static String getKeyThree(Context context) {
        return getConfigValue(context , keyThree);
    }

    public static String getKeyFour(Context context) {
        return getConfigValue(context , keyFour);
    }

    public static String getKeySeven(Context context) {
        return getConfigValue(context , keySeven);
    }

    public static String getKeyEight(Context context) {
        return getConfigValue(context , keyEight);
    }
}
