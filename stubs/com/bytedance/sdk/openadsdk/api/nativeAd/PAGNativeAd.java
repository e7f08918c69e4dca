// Stand-in for Pangle's PAGNativeAd.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import java.util.List;

/** The registered container reports shown when first attached; a registered view's click is a click. */
public class PAGNativeAd extends PangleAd {
    private final PAGNativeAdData nativeAdData = new PAGNativeAdData();

    public static void loadAd(String slotId, PAGNativeRequest request, PAGLoadListener<? super PAGNativeAd> listener) {
        load(slotId, request, listener, PAGNativeAd::new);
    }

    public PAGNativeAdData getNativeAdData() {
        return nativeAdData;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            View dislikeView, PAGNativeAdInteractionListener listener) {
        // dislikeView is ignored in this stub, unlike Pangle, which uses it for the ad's dislike
        // action.
        View.OnClickListener click = v -> listener.onAdClicked();
        for (View v : clickViews) v.setOnClickListener(click);
        for (View v : creativeViews) v.setOnClickListener(click);
        onceAttached(container, listener::onAdShowed);
    }
}
