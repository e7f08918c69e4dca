// Stand-in for Bigo Ads' InterstitialAdLoader: loads an interstitial for a non-blank slot id once the SDK is initialised.
package sg.bigo.ads.api;

public final class InterstitialAdLoader extends AdLoader<InterstitialAd, InterstitialAdRequest> {
    @Override
    InterstitialAd create(InterstitialAdRequest request) { return new InterstitialAd(request); }

    public static final class Builder {
        private final InterstitialAdLoader loader = new InterstitialAdLoader();

        public Builder withAdLoadListener(AdLoadListener<InterstitialAd> listener) {
            loader.listener = listener;
            return this;
        }

        /**
         * The ext string is dropped here, while the real builder sends it with the load.
         */
        public Builder withExt(String ext) { return this; }

        public InterstitialAdLoader build() { return loader; }
    }
}
