/*
 * Builds an identifier in UUID form from a settings-derived value, the package name and the ad
 * SDK's app id, and caches it in the SDK's shared preferences. loadDeviceId is the entry point: it
 * regenerates the id on every call and overwrites the stored one whenever their digests differ, so
 * the stored value follows changes in any of the three inputs.
 */
package app.support;

import android.content.Context;
import android.text.TextUtils;

import com.taurusx.ads.core.api.TaurusXAds;
import com.taurusx.ads.core.internal.utils.SpUtil;

import java.util.UUID;

public class DeviceIdentifier {
    public static String getDeviceId(Context context) {
        return loadDeviceId(context);
    }

    public static synchronized String generateDeviceId(Context context) {
        DeviceIdProvider settings = new DeviceIdProvider(context);
        String serial = settings.getId();

        String pkgName = context.getPackageName();

        String apkId = TaurusXAds.getDefault().getAppId();

        // Null or empty inputs become empty strings, so the concatenation and the hashCode calls
        // below never see null.
        serial = !TextUtils.isEmpty(serial) ? serial : "";
        pkgName = !TextUtils.isEmpty(pkgName) ? pkgName : "";
        apkId = !TextUtils.isEmpty(apkId) ? apkId : "";
        String idString = serial + app.StringDecoder.decode("") + pkgName + app.StringDecoder.decode("") + apkId;

        long id1, id2;
        // The high 64 bits are the Java hashCode of the hex digest of the joined inputs, widened
        // from int with sign extension.
        id1 = HashUtils.hashString(idString).hashCode();
        // The low 64 bits OR three shifted hashCodes that overlap: serial fills bits 32 to 63,
        // pkgName bits 16 to 47 and apkId bits 0 to 31. For example, a pkgName hash of 1 adds
        // 0x10000, which mixes into the apkId bits.
        id2 = ((long) serial.hashCode() << 32) | ((pkgName.hashCode() & 0xFFFFFFFFL) << 16) | (apkId.hashCode() & 0xFFFFFFFFL);

        return new UUID(id1, id2).toString();
    }

    // Returns the stored id, replacing it when it no longer matches a freshly generated one
    public static String loadDeviceId(Context context) {
        String saved = SpUtil.getDefault().getString(app.StringDecoder.decode(""));

        if (TextUtils.isEmpty(saved)) {
            saved = generateDeviceId(context);
            SpUtil.getDefault().putString(app.StringDecoder.decode(""), saved);
        } else {
            // The id is regenerated even when one is stored, so each call pays for a settings read
            // and a digest.
            String generated = generateDeviceId(context);
            if (!HashUtils.hashString(saved).equals(HashUtils.hashString(generated))) {
                saved = generated;
                SpUtil.getDefault().putString(app.StringDecoder.decode(""), generated);
            }
        }

        return saved;
    }
}
