// Stand-in for Bigo Ads' SplashAdLoader: loads a splash ad for a non-blank slot id once the SDK is initialised.
package sg.bigo.ads.api;

public final class SplashAdLoader extends AdLoader<SplashAd, SplashAdRequest> {
    @Override
    SplashAd create(SplashAdRequest request) { return new SplashAd(request); }

    public static final class Builder {
        private final SplashAdLoader loader = new SplashAdLoader();

        public Builder withAdLoadListener(AdLoadListener<SplashAd> listener) {
            loader.listener = listener;
            return this;
        }

        /**
         * The ext string is dropped here, while the real builder sends it with the load.
         */
        public Builder withExt(String ext) { return this; }

        public SplashAdLoader build() { return loader; }
    }
}
