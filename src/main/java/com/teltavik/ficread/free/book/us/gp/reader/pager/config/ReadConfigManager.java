package com.teltavik.ficread.free.book.us.gp.reader.pager.config;

import com.teltavik.ficread.free.book.us.gp.reader.pager.page.ReadTheme;

import app.util.PrefsHelper;

/**
 * The reader's settings, kept in the preferences: theme, text size (sp, also the dp that
 * pagination measures with), font, brightness. Callers name some settings two ways; both names
 * reach the same stored value.
 */
public class ReadConfigManager {
    public static final int MIN_FONT_SIZE = 12;
    public static final int MAX_FONT_SIZE = 30;
    private static final ReadConfigManager INSTANCE = new ReadConfigManager();

    public static ReadConfigManager getInstance() {
        return INSTANCE;
    }

    /** The settings are read from the preferences on every call, so there is nothing to reload. */
    public void reload() {
    }

    public ReadTheme getTheme() {
        return ReadTheme.valueOf(PrefsHelper.getString("read_theme", ReadTheme.white_mode.name()));
    }

    public void setTheme(ReadTheme theme) {
        PrefsHelper.putString("read_theme", theme.name());
    }

    public ReadTheme getReadTheme() {
        return getTheme();
    }

    public void setReadTheme(ReadTheme theme) {
        setTheme(theme);
    }

    public ReadTheme getBookStyle() {
        return getTheme();
    }

    public boolean isNightMode() {
        return getTheme() == ReadTheme.night_mode;
    }

    public int getFontSize() {
        return (int) PrefsHelper.getLong("read_font_size", 18);
    }

    public int getContentTextSize() {
        return getFontSize();
    }

    public int getTitleTextSize() {
        return getFontSize();
    }

    public void increaseFontSize() {
        PrefsHelper.putLong("read_font_size", Math.min(MAX_FONT_SIZE, getFontSize() + 2));
    }

    public void decreaseFontSize() {
        PrefsHelper.putLong("read_font_size", Math.max(MIN_FONT_SIZE, getFontSize() - 2));
    }

    /** 0 for the regular font, 1 for the other one. */
    public int getTypePosition() {
        return PrefsHelper.getBoolean("read_font_type", false) ? 1 : 0;
    }

    public void toggleFontType() {
        PrefsHelper.putBoolean("read_font_type", !PrefsHelper.getBoolean("read_font_type", false));
    }

    /** 0 to 255. */
    public int getSavedBrightness() {
        return (int) PrefsHelper.getLong("read_brightness", 128);
    }

    public void setSavedBrightness(int brightness) {
        PrefsHelper.putLong("read_brightness", brightness);
    }

    public int getBrightness() {
        return getSavedBrightness();
    }

    public boolean isAutoBrightness() {
        return PrefsHelper.getBoolean("read_auto_brightness", true);
    }

    public void setAutoBrightness(boolean auto) {
        PrefsHelper.putBoolean("read_auto_brightness", auto);
    }

    public boolean isFollowSystemBrightness() {
        return isAutoBrightness();
    }

    /** Set when the system brightness changed while reading. */
    public void setBrightnessChanged(boolean changed) {
        PrefsHelper.putBoolean("read_brightness_changed", changed);
    }

    /** Ads are removed until the time the server gave (AdCleanTracker), in seconds. */
    public boolean isAdFree() {
        return PrefsHelper.getLong("AD_CLEAN_TIME", 0) * 1000 > System.currentTimeMillis();
    }
}
