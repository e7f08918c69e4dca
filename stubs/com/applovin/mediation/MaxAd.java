// Stand-in for a loaded MAX ad.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Fewer getters than AppLovin's MaxAd; no getPlacement.
 */
public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    AppLovinSdkUtils.Size getSize();

    MaxAdWaterfallInfo getWaterfall();

    double getRevenue();

    String getRevenuePrecision();

    String getNetworkName();

    String getNetworkPlacement();

    String getCreativeId();

    MaxNativeAd getNativeAd();
}
