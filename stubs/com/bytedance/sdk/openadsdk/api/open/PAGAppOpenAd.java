// Stand-in for Pangle's PAGAppOpenAd.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.PangleAd;

/** show() reports shown, then dismissed; an ad shows once. */
public class PAGAppOpenAd extends PangleAd {
    private PAGAppOpenAdInteractionListener listener;
    private boolean shown;

    public static void loadAd(String slotId, PAGAppOpenRequest request, PAGLoadListener<? super PAGAppOpenAd> listener) {
        load(slotId, request, listener, PAGAppOpenAd::new);
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        PAGAppOpenAdInteractionListener listener = this.listener;
        if (shown || listener == null) return;
        shown = true;
        // The activity is ignored and nothing is displayed, unlike Pangle, which shows the
        // app-open ad here.
        MAIN.post(() -> {
            listener.onAdShowed();
            listener.onAdDismissed();
        });
    }
}
