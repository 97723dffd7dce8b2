// Stand-in for AppLovin MAX's banner view (see MaxAd): the banner's place in the layout; every
// load reports that no ad is available.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    /** MAX's code for no fill. */
    public static final int NO_FILL = 204;

    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is dropped here, so no revenue is ever reported; the MAX SDK keeps it and calls
     * it when a shown ad pays.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setAdReviewListener(MaxAdReviewListener listener) {
    }

    public void setExtraParameter(String key, String value) {
    }

    public void stopAutoRefresh() {
    }

    public void loadAd() {
        if (listener != null) {
            post(() -> listener.onAdLoadFailed(adUnitId, new MaxError() {
                @Override
                public int getCode() {
                    return NO_FILL;
                }

                @Override
                public String getMessage() {
                    return "No fill";
                }

                @Override
                public String toString() {
                    return "MaxError{code=" + NO_FILL + ", message=No fill}";
                }
            }));
        }
    }

    public void destroy() {
        listener = null;
    }
}
