// Stand-in for Bigo Ads' SplashAdRequest: the slot id and bid of a splash ad load.
package sg.bigo.ads.api;

public final class SplashAdRequest extends AdRequest {
    public static final class Builder {
        private final SplashAdRequest request = new SplashAdRequest();

        public Builder withSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public Builder withBid(String bid) {
            request.bid = bid;
            return this;
        }

        /**
         * The logo and name are ignored here, while the real request shows them on the splash.
         */
        public Builder withAppLogo(int logo) { return this; }

        public Builder withAppName(String name) { return this; }

        public SplashAdRequest build() { return request; }
    }
}
