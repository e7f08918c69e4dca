// Stand-in for Yandex Mobile Ads' AdRequestConfiguration: the unit id, parameters, bid data and location of a full-screen load.
package com.yandex.mobile.ads.common;

import android.location.Location;
import java.util.Map;

public final class AdRequestConfiguration {
    private final String adUnitId;
    private final String biddingData;

    AdRequestConfiguration(String adUnitId, String biddingData) {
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
         * Parameters and location are dropped here, whereas the real configuration carries both to
         * the ad request.
         */
        public Builder setParameters(Map<String, String> parameters) { return this; }

        public Builder setBiddingData(String biddingData) {
            this.biddingData = biddingData;
            return this;
        }

        public Builder setLocation(Location location) { return this; }

        public AdRequestConfiguration build() { return new AdRequestConfiguration(adUnitId, biddingData); }
    }
}
