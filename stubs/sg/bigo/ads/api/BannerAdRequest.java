// Stand-in for Bigo Ads' BannerAdRequest: the slot id and bid of a banner load.
package sg.bigo.ads.api;

public final class BannerAdRequest extends AdRequest {
    AdSize size = AdSize.BANNER;

    public static final class Builder {
        private final BannerAdRequest request = new BannerAdRequest();

        public Builder withSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public Builder withBid(String bid) {
            request.bid = bid;
            return this;
        }

        public Builder withAdSizes(AdSize... sizes) {
            request.size = sizes.length > 0 ? sizes[0] : AdSize.BANNER;
            return this;
        }

        public BannerAdRequest build() { return request; }
    }
}
