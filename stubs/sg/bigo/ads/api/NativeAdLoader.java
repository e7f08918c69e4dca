// Stand-in for Bigo Ads' NativeAdLoader: loads a native ad for a non-blank slot id once the SDK is initialised.
package sg.bigo.ads.api;

public final class NativeAdLoader extends AdLoader<NativeAd, NativeAdRequest> {
    @Override
    NativeAd create(NativeAdRequest request) { return new NativeAd(request); }

    public static final class Builder {
        private final NativeAdLoader loader = new NativeAdLoader();

        public Builder withAdLoadListener(AdLoadListener<NativeAd> listener) {
            loader.listener = listener;
            return this;
        }

        /**
         * The ext string is dropped here, while the real builder sends it with the load.
         */
        public Builder withExt(String ext) { return this; }

        public NativeAdLoader build() { return loader; }
    }
}
