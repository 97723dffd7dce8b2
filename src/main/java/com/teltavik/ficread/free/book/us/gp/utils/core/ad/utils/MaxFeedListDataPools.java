/*
 * Keeps at most one AppLovin MAX native ad view ready for a page. loadAds creates a loader for
 * adUnitId, binds it to itemLayout and starts a load; the listener stores the loaded view, or
 * clears it on failure. showAdView moves that view into the given container, forgets it and starts
 * the next load. setAdUnitId and setItemLayout must therefore be called before the first loadAds,
 * and onDestory releases the loader.
 */
package com.teltavik.ficread.free.book.us.gp.utils.core.ad.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import app.analytics.EventTracker;

/** The reader's feed ads: one native ad loaded ahead in the item layout, shown in the ad block of a page. */
public class MaxFeedListDataPools {
    private final Activity activity;
    private String adUnitId;
    private int itemLayout;
    private MaxNativeAdLoader loader;
    private MaxNativeAdView loadedView;

    public MaxFeedListDataPools(Activity activity) {
        this.activity = activity;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public void loadAds() {
        try {
            loader = new MaxNativeAdLoader(adUnitId, activity);
            loader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
                    loadedView = view;
                }

                @Override
                public void onNativeAdLoadFailed(String unitId, MaxError error) {
                    // A failure empties the slot, so showAdView then returns without doing
                    // anything.
                    loadedView = null;
                }
            });
            loader.loadAd(new MaxNativeAdView(new MaxNativeAdViewBinder.Builder(itemLayout).build(), activity));
        } catch (RuntimeException e) {
            // The ad SDK is not ready: no ad to show.
            loader = null;
        }
    }

    /** Shows the loaded ad in the block, if there is one, and loads the next. */
    public void showAdView(ViewGroup container) {
        if (loadedView == null) {
            return;
        }
        // A view can have only one parent, so the ad is detached from any earlier container before
        // it is added.
        if (loadedView.getParent() instanceof ViewGroup) {
            ((ViewGroup) loadedView.getParent()).removeView(loadedView);
        }
        // Removes whatever the block showed before, including an earlier ad.
        container.removeAllViews();
        container.addView(loadedView);
        // Cleared before the next load starts, so this view is not handed to a second container.
        loadedView = null;
        loadAds();
    }

    public void onDestory() {
        if (loader != null) {
            loader.destroy();
            loader = null;
        }
    }

    /**
     * Logs the ad's unit id and revenue, both as strings, under the ad_revenue event.
     */
    public static void reportRevenue(Activity activity, MaxAd ad) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("ad_unit", ad.getAdUnitId());
        params.put("revenue", String.valueOf(ad.getRevenue()));
        EventTracker.getInstance().logEvent("ad_revenue", params);
    }
}
