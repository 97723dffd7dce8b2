/*
 * Defines four reader colour schemes, each with a background and a text colour. The hex strings
 * are parsed once, when the enum loads, into packed ARGB ints ready for drawing.
 */
package com.teltavik.ficread.free.book.us.gp.reader.pager.page;

import android.graphics.Color;

/** The reader's page themes: background and text colours. */
public enum ReadTheme {
    white_mode("#FFFFFF", "#333333"),
    yellow_mode("#F6EFD9", "#3B3326"),
    green_mode("#DDEEDB", "#283A27"),
    night_mode("#1E2124", "#9BA1A8");

    private final int backgroundColor;
    private final int textColor;

    ReadTheme(String backgroundColor, String textColor) {
        // parseColor throws IllegalArgumentException on a malformed string, which would make the
        // whole enum fail to initialise.
        this.backgroundColor = Color.parseColor(backgroundColor);
        this.textColor = Color.parseColor(textColor);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
