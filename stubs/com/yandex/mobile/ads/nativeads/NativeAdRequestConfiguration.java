// Stand-in for Yandex Mobile Ads' NativeAdRequestConfiguration: the unit id, parameters, bid data and location of a native load.
package com.yandex.mobile.ads.nativeads;

import android.location.Location;
import java.util.Map;

public final class NativeAdRequestConfiguration {
    private final String adUnitId;
    private final String biddingData;

    NativeAdRequestConfiguration(String adUnitId, String biddingData) {
        this.adUnitId = adUnitId;
        this.biddingData = biddingData;
    }

    public String getAdUnitId() { return adUnitId; }

    public String getBiddingData() { return biddingData; }

    public static final class Builder {
        private final String adUnitId;
        private String biddingData;

        public Builder(String adUnitId) { this.adUnitId = adUnitId; }

        /**
         * This stub drops image loading, parameters and location, keeping only unit id and bid
         * data; the SDK sends them with the request.
         */
        public Builder setShouldLoadImagesAutomatically(boolean load) { return this; }

        public Builder setParameters(Map<String, String> parameters) { return this; }

        public Builder setBiddingData(String biddingData) {
            this.biddingData = biddingData;
            return this;
        }

        public Builder setLocation(Location location) { return this; }

        public NativeAdRequestConfiguration build() { return new NativeAdRequestConfiguration(adUnitId, biddingData); }
    }
}
