// Stand-in for Yandex Mobile Ads' BidderTokenRequestConfiguration: the format a bidder token is for.
package com.yandex.mobile.ads.common;

public final class BidderTokenRequestConfiguration {
    private final AdType adType;

    BidderTokenRequestConfiguration(AdType adType) { this.adType = adType; }

    public AdType getAdType() { return adType; }

    public static final class Builder {
        private final AdType adType;

        public Builder(AdType adType) { this.adType = adType; }

        public BidderTokenRequestConfiguration build() { return new BidderTokenRequestConfiguration(adType); }
    }
}
