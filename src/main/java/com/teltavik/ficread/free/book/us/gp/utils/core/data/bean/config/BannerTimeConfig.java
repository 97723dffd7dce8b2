package com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.config;

/** The reader's banner: shown or not; refreshed by the app (seconds between loads, after failures) or by the SDK. */
public class BannerTimeConfig {
    public boolean enable = true;
    public boolean enable_manual;
    public int refresh_sec = 30;
    public int failed_sec = 10;
}
