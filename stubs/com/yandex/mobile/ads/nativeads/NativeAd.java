// Stand-in for Yandex Mobile Ads' NativeAd: a loaded native ad; once bound it reports its impression when its view
// is attached to a window, and a click when its view or an asset view is clicked.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import com.yandex.mobile.ads.common.ImpressionData;

public final class NativeAd {
    private final String adUnitId;
    private final String creativeId;
    private final NativeAdAssets adAssets = new NativeAdAssets();
    private NativeAdEventListener listener;
    private boolean impressed;

    /** The only creative id the stand-in knows is the bid data the request carried. */
    NativeAd(String adUnitId, String biddingData) {
        this.adUnitId = adUnitId;
        this.creativeId = biddingData;
    }

    public void setNativeAdEventListener(NativeAdEventListener listener) { this.listener = listener; }

    public String getCreativeId() { return creativeId; }

    /**
     * Always CONTENT here; the SDK reports the ad's real type.
     */
    public NativeAdType getAdType() { return NativeAdType.CONTENT; }

    public NativeAdAssets getAdAssets() { return adAssets; }

    public void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException {
        // This stub fills no views, never throws and reports the impression on attach, while the
        // SDK fills them and tracks visibility.
        NativeAdView container = binder.getNativeAdView();
        View.OnClickListener click = v -> {
            if (listener != null) listener.onAdClicked();
        };
        container.setOnClickListener(click);
        for (View view : binder.getAssetViews()) view.setOnClickListener(click);
        if (container.isAttachedToWindow()) {
            reportImpression();
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) { reportImpression(); }

                @Override
                public void onViewDetachedFromWindow(View v) {}
            });
        }
    }

    private void reportImpression() {
        if (impressed || listener == null) return;
        impressed = true;
        listener.onImpression(new ImpressionData(adUnitId));
    }
}
