package com.teltavik.ficread.app.info;

import app.net.rx.RxHttpManager;

public class ProductInfo {
    /** The product the app is to its server. */
    public static String getProductId() {
        return RxHttpManager.PRODUCT_NAME;
    }
}
