// Stand-in for Yandex Mobile Ads' AdRequest: the parameters, bid data and location of a banner load.
package com.yandex.mobile.ads.common;

import android.location.Location;
import java.util.Map;

public final class AdRequest {
    private final String biddingData;

    AdRequest(String biddingData) { this.biddingData = biddingData; }

    public String getBiddingData() { return biddingData; }

    public static final class Builder {
        private String biddingData;

        /**
         * Parameters and location are dropped here, whereas the real builder sends both with the
         * request.
         */
        public Builder setParameters(Map<String, String> parameters) { return this; }

        public Builder setBiddingData(String biddingData) {
            this.biddingData = biddingData;
            return this;
        }

        public Builder setLocation(Location location) { return this; }

        public AdRequest build() { return new AdRequest(biddingData); }
    }
}
