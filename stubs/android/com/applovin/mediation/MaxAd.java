// Stand-in for AppLovin MAX's MaxAd (AppLovin's SDK does not run under Robolectric, and no ad
// service is rebuilt): an ad that was shown.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    double getRevenue();
}
