// Stand-in for Bigo Ads' RewardVideoAdLoader: loads a rewarded video for a non-blank slot id once the SDK is initialised.
package sg.bigo.ads.api;

public final class RewardVideoAdLoader extends AdLoader<RewardVideoAd, RewardVideoAdRequest> {
    @Override
    RewardVideoAd create(RewardVideoAdRequest request) { return new RewardVideoAd(request); }

    public static final class Builder {
        private final RewardVideoAdLoader loader = new RewardVideoAdLoader();

        public Builder withAdLoadListener(AdLoadListener<RewardVideoAd> listener) {
            loader.listener = listener;
            return this;
        }

        /**
         * The ext string is dropped here, while the real builder sends it with the load.
         */
        public Builder withExt(String ext) { return this; }

        public RewardVideoAdLoader build() { return loader; }
    }
}
