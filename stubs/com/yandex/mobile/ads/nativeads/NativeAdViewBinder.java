// Stand-in for Yandex Mobile Ads' NativeAdViewBinder: the native ad's container and the asset views in it.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public final class NativeAdViewBinder {
    private final NativeAdView nativeAdView;
    private final List<View> assetViews;

    NativeAdViewBinder(NativeAdView nativeAdView, List<View> assetViews) {
        this.nativeAdView = nativeAdView;
        this.assetViews = assetViews;
    }

    public NativeAdView getNativeAdView() { return nativeAdView; }

    /** The bound asset views, which all take clicks. */
    public List<View> getAssetViews() { return assetViews; }

    public static final class Builder {
        private final NativeAdView nativeAdView;
        private final List<View> assetViews = new ArrayList<>();

        public Builder(NativeAdView nativeAdView) { this.nativeAdView = nativeAdView; }

        /**
         * Every setter lands here: this stub keeps one flat list, dropping nulls and each view's
         * role, while the SDK's binder keeps each asset view under its own getter.
         */
        private Builder add(View view) {
            if (view != null) assetViews.add(view);
            return this;
        }

        public Builder setTitleView(View view) { return add(view); }

        public Builder setDomainView(View view) { return add(view); }

        public Builder setCallToActionView(View view) { return add(view); }

        public Builder setPriceView(View view) { return add(view); }

        public Builder setSponsoredView(View view) { return add(view); }

        public Builder setReviewCountView(View view) { return add(view); }

        public Builder setIconView(View view) { return add(view); }

        public Builder setMediaView(MediaView view) { return add(view); }

        public Builder setFeedbackView(View view) { return add(view); }

        public Builder setWarningView(View view) { return add(view); }

        public Builder setBodyView(View view) { return add(view); }

        public NativeAdViewBinder build() { return new NativeAdViewBinder(nativeAdView, assetViews); }
    }
}
