/*
 * Static helpers that start a StringBuilder from a string and append to it.
 */
package app.text;

public class TextBuilder {
    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }

    /**
     * Appends value, divider and type in that order onto the given builder and returns that same
     * builder; for example "a", '.', "png" adds "a.png".
     */
    public static StringBuilder appendAll(StringBuilder stringBuilder, String value, char divider, String type) {
        return stringBuilder.append(value).append(divider).append(type);
    }
}
