// Stand-in for Bigo Ads' BannerAdLoader: loads a banner for a non-blank slot id once the SDK is initialised.
package sg.bigo.ads.api;

public final class BannerAdLoader extends AdLoader<BannerAd, BannerAdRequest> {
    @Override
    BannerAd create(BannerAdRequest request) { return new BannerAd(request); }

    public static final class Builder {
        private final BannerAdLoader loader = new BannerAdLoader();

        public Builder withAdLoadListener(AdLoadListener<BannerAd> listener) {
            loader.listener = listener;
            return this;
        }

        /**
         * The ext string is dropped here, while the real builder sends it with the load.
         */
        public Builder withExt(String ext) { return this; }

        public BannerAdLoader build() { return loader; }
    }
}
