/*
 * Decodes Base64 text with Android's default flags and turns the bytes into a string using the
 * charset named by app.StringDecoder. If that charset is unsupported, the value assigned before
 * the try is returned.
 */
package app.support;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Decoder {
    public static String decode(String encoded) {
        byte[] valueDecoded = Base64.decode(encoded, Base64.DEFAULT);
        String str = app.StringDecoder.decode("");
        try {
            str = new String(valueDecoded, app.StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }
}
