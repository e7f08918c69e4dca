// Stand-in for Bigo Ads' RewardVideoAdRequest: the slot id and bid of a rewarded video load.
package sg.bigo.ads.api;

public final class RewardVideoAdRequest extends AdRequest {
    public static final class Builder {
        private final RewardVideoAdRequest request = new RewardVideoAdRequest();

        public Builder withSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public Builder withBid(String bid) {
            request.bid = bid;
            return this;
        }

        public RewardVideoAdRequest build() { return request; }
    }
}
