// Stand-in for Vungle's BaseAd: one placement's ad, loaded once per load() call.
package com.vungle.ads;

import android.content.Context;

/**
 * A load fails when the SDK is not initialized or the placement id is blank, and succeeds
 * otherwise. The creative id is the bid markup the load carried, or null.
 */
public abstract class BaseAd {
    final Context context;
    final String placementId;
    private BaseAdListener adListener;
    private String creativeId;
    boolean loaded;

    BaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public BaseAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(BaseAdListener adListener) {
        this.adListener = adListener;
    }

    public String getCreativeId() {
        return creativeId;
    }

    /** adMarkup is the bid payload; null loads from the placement's waterfall. */
    public void load(String adMarkup) {
        loaded = false;
        VungleAds.MAIN.post(() -> {
            BaseAdListener listener = listener();
            VungleError error = null;
            if (!VungleAds.isInitialized()) {
                error = new VungleError(VungleError.SDK_NOT_INITIALIZED, "SDK is not initialized");
            } else if (placementId == null || placementId.trim().isEmpty()) {
                error = new VungleError(VungleError.PLACEMENT_NOT_FOUND, "Placement id is blank");
            }
            if (error != null) {
                if (listener != null) listener.onAdFailedToLoad(this, error);
                return;
            }
            // The real SDK takes the creative id from the served ad, not from the markup passed
            // in.
            creativeId = adMarkup;
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
            onLoaded();
        });
    }

    /** The listener events go to; a view that owns the ad gives its own. */
    BaseAdListener listener() {
        return adListener;
    }

    void onLoaded() {
    }
}
