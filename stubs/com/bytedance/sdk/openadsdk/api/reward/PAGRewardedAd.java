// Stand-in for Pangle's PAGRewardedAd.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.PangleAd;

/** show() reports shown, the reward, then dismissed; an ad shows once. */
public class PAGRewardedAd extends PangleAd {
    private PAGRewardedAdInteractionListener listener;
    private boolean shown;

    public static void loadAd(String slotId, PAGRewardedRequest request, PAGLoadListener<? super PAGRewardedAd> listener) {
        load(slotId, request, listener, PAGRewardedAd::new);
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        PAGRewardedAdInteractionListener listener = this.listener;
        if (shown || listener == null) return;
        shown = true;
        // Nothing is displayed and the reward comes at once, unlike Pangle, which shows the ad
        // first.
        MAIN.post(() -> {
            listener.onAdShowed();
            listener.onUserEarnedReward(new PAGRewardItem());
            listener.onAdDismissed();
        });
    }
}
