// Stand-in for AppLovin MAX's native ad loader (see com.applovin.mediation.MaxAd): every load
// reports that no ad is available.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * The view is never filled in this stub; in the MAX SDK a loaded native ad is rendered into
     * it.
     */
    public void loadAd(MaxNativeAdView view) {
        if (listener != null) {
            MaxNativeAdListener target = listener;
            new Handler(Looper.getMainLooper()).post(() -> target.onNativeAdLoadFailed(adUnitId, new MaxError() {
                @Override
                public int getCode() {
                    return 204;
                }

                @Override
                public String getMessage() {
                    return "No fill";
                }
            }));
        }
    }

    public void destroy() {
        listener = null;
    }
}
