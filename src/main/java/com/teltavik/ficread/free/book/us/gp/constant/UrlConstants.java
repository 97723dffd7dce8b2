package com.teltavik.ficread.free.book.us.gp.constant;

import app.config.ServerConfig;

public class UrlConstants {
    /** Where book covers are, the same setting as ServerConfig.imageBaseUrl. */
    public static final String IMAGE_BASE_URL = ServerConfig.imageBaseUrl;
}
