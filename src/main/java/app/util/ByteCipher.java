package app.util;

import com.teltavik.ficread.free.book.us.gp.App;

import app.config.ServerConfig;
import app.util.common.DensityUtils;

public class ByteCipher {
    /** The test-server setting. */
    public static boolean isTestMode() {
        return PrefsHelper.getBoolean(ServerConfig.testServerKey, false);
    }

    /**
     * The content host's encoding of chapter bytes: each byte is XORed with a key that its index
     * in the body selects. Applying it twice gives the byte back.
     */
    public static byte decrypt(byte value, int index) {
        return (byte) (value ^ (0x5A + index * 7));
    }

    /** A duration in milliseconds, as reported with events. */
    public static String encode(long millis) {
        return String.valueOf(millis);
    }

    public static float dp(float dp) {
        return DensityUtils.dp2px(App.getInstance(), dp);
    }
}
