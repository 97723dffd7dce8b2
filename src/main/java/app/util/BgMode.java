package app.util;

/** The Discover screen's background. */
public enum BgMode {
    BG_WHITE
}
