// Stand-in for AppLovin MAX's MaxError (see MaxAd): why no ad came.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
