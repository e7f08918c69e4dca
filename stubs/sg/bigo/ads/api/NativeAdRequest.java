// Stand-in for Bigo Ads' NativeAdRequest: the slot id and bid of a native ad load.
package sg.bigo.ads.api;

public final class NativeAdRequest extends AdRequest {
    public static final class Builder {
        private final NativeAdRequest request = new NativeAdRequest();

        public Builder withSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public Builder withBid(String bid) {
            request.bid = bid;
            return this;
        }

        public NativeAdRequest build() { return request; }
    }
}
