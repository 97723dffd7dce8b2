// Stand-in for the TaurusX ads SDK's entry point (the SDK is not served, and no ad service is
// rebuilt): it only gives the app id, read from the setting "taurusx_app_id".
package com.taurusx.ads.core.api;

import com.taurusx.ads.core.internal.utils.SpUtil;

public class TaurusXAds {
    private static final TaurusXAds DEFAULT = new TaurusXAds();

    public static TaurusXAds getDefault() {
        return DEFAULT;
    }

    public String getAppId() {
        return SpUtil.getDefault().getString("taurusx_app_id");
    }
}
