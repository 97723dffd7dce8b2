// Stand-in for AppLovin MAX's MaxAdReviewListener (see MaxAd).
package com.applovin.mediation;

public interface MaxAdReviewListener {
    void onCreativeIdGenerated(String creativeId, MaxAd ad);
}
