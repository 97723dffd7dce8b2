package app.util;

import java.nio.charset.StandardCharsets;

/** Decodes a chapter body kept as the content host sent it (see ByteCipher) into its text. */
public class ContentCodec {
    public static String decode(String body) {
        byte[] bytes = body.getBytes(StandardCharsets.ISO_8859_1);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = ByteCipher.decrypt(bytes[i], i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
