// Stand-in for Yandex Mobile Ads' BannerAdView: loads for a non-blank ad unit id, reports its impression once
// attached to a window, and a click when clicked.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

public class BannerAdView extends FrameLayout {
    private String adUnitId;
    private BannerAdEventListener listener;
    private AdInfo adInfo;
    private boolean impressed;

    public BannerAdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (adInfo != null && listener != null) listener.onAdClicked();
        });
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    /**
     * The size is dropped here, whereas the real view uses it to request and lay out the banner.
     */
    public void setAdSize(BannerAdSize adSize) {}

    public void setBannerAdEventListener(BannerAdEventListener listener) { this.listener = listener; }

    public AdInfo getAdInfo() { return adInfo; }

    public void loadAd(AdRequest request) {
        String unitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (unitId == null || unitId.trim().isEmpty()) {
                listener.onAdFailedToLoad(new AdRequestError(AdRequestError.INVALID_REQUEST, "Ad unit id is empty"));
                return;
            }
            adInfo = new AdInfo(unitId, request.getBiddingData());
            impressed = false;
            listener.onAdLoaded();
            reportImpression();
        });
    }

    public void destroy() {
        listener = null;
        adInfo = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    private void reportImpression() {
        // Attachment alone counts as an impression here, whereas the real SDK waits until the
        // banner is actually visible.
        if (adInfo == null || listener == null || impressed || !isAttachedToWindow()) return;
        impressed = true;
        listener.onImpression(new ImpressionData(adInfo.getAdUnitId()));
    }
}
