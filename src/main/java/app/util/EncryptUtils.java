package app.util;

import java.nio.charset.StandardCharsets;

import app.support.HashUtils;

public class EncryptUtils {
    /** The MD5 of the text's UTF-8 bytes, in hex. */
    public static String encryptMD5ToString(String text) {
        return HashUtils.digest(text.getBytes(StandardCharsets.UTF_8), "MD5");
    }
}
