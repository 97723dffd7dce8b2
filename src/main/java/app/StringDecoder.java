package app;

/**
 * The code hides its strings behind this call; they stay hidden: it returns what it is given.
 */
public class StringDecoder {
    public static String decode(String value) {
        return value;
    }
}
