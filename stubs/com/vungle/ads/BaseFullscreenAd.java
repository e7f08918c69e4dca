// Stand-in for Vungle's BaseFullscreenAd: an ad played over the app.
package com.vungle.ads;

import android.content.Context;

/** play() reports start, impression and end in turn; one play per load. */
public abstract class BaseFullscreenAd extends BaseAd {
    BaseFullscreenAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void play(Context context) {
        // Context unused, nothing shown; the real ad ends when the user closes it.
        VungleAds.MAIN.post(() -> {
            BaseAdListener listener = listener();
            if (listener == null) return;
            if (!loaded) {
                listener.onAdFailedToPlay(this, new VungleError(VungleError.AD_NOT_LOADED, "Ad is not loaded"));
                return;
            }
            loaded = false;
            listener.onAdStart(this);
            listener.onAdImpression(this);
            onCompleted(listener);
            listener.onAdEnd(this);
        });
    }

    void onCompleted(BaseAdListener listener) {
    }
}
