// Stand-in for Pangle's PAGInterstitialAd.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.PangleAd;

/** show() reports shown, then dismissed; an ad shows once. */
public class PAGInterstitialAd extends PangleAd {
    private PAGInterstitialAdInteractionListener listener;
    private boolean shown;

    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGLoadListener<? super PAGInterstitialAd> listener) {
        load(slotId, request, listener, PAGInterstitialAd::new);
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        PAGInterstitialAdInteractionListener listener = this.listener;
        if (shown || listener == null) return;
        shown = true;
        // The activity is ignored and nothing is displayed, unlike Pangle, which shows a
        // full-screen ad here.
        MAIN.post(() -> {
            listener.onAdShowed();
            listener.onAdDismissed();
        });
    }
}
