// Stand-in for Pangle's PAGBannerAd.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/** The banner view reports shown when first attached and a click when clicked. */
public class PAGBannerAd extends PangleAd {
    private final FrameLayout bannerView;
    private PAGBannerAdInteractionListener listener;

    PAGBannerAd(PAGBannerSize size) {
        // An empty FrameLayout sized to the banner with no creative drawn in it, unlike Pangle,
        // whose banner view renders the ad.
        bannerView = new FrameLayout(PAGSdk.getContext());
        float density = bannerView.getResources().getDisplayMetrics().density;
        bannerView.setMinimumWidth(Math.round(size.width * density));
        bannerView.setMinimumHeight(Math.round(size.height * density));
        bannerView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        onceAttached(bannerView, () -> {
            if (listener != null) listener.onAdShowed();
        });
    }

    public static void loadAd(String slotId, PAGBannerRequest request, PAGLoadListener<? super PAGBannerAd> listener) {
        load(slotId, request, listener, () -> new PAGBannerAd(request.size));
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        listener = null;
    }
}
