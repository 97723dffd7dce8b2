/*
 * Hashes strings into lowercase hex digests with java.security.MessageDigest; the text encoding
 * and the algorithm name both come from app.StringDecoder. hashString returns null for null or
 * empty input and for an unsupported encoding. digest returns null when the algorithm is
 * unavailable.
 */
package app.support;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class HashUtils {
    static {
        // Value is discarded
        app.StringDecoder.decode("");
    }

    public static String hashString(String str) {
        if (TextUtils.isEmpty(str))
            return null;

        try {
            return digest(str.getBytes(app.StringDecoder.decode("")),
                    app.StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String digest(byte[] bytes, String algorithm) {
        MessageDigest md = null;

        try {
            md = MessageDigest.getInstance(algorithm);
            md.reset();
            md.update(bytes);
        } catch (Exception e) {
            return null;
        }
        byte[] hash = md.digest();
        StringBuilder builder = new StringBuilder(2 * hash.length);

        // Each byte becomes two hex digits, high nibble first, so leading zeros are kept: 0x0A
        // gives "0a" and 0xFF gives "ff".
        for (byte b : hash) {
            builder.append(Integer.toHexString((b & 0xF0) >> 4));
            builder.append(Integer.toHexString(0x0F & b));
        }

        return builder.toString();
    }
}
