// Stand-in for InMobi's InMobiInterstitial (also its rewarded format): fetches and loads for a positive placement id
// once the SDK is initialised (preload fetches only, with its bid); showing it reports displayed, impression, the
// rewards unlocked (the stand-in can't tell a rewarded placement) and dismissed.
package com.inmobi.ads;

import android.content.Context;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import java.util.HashMap;
import java.util.Map;

public class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private AdMetaInfo fetched;
    private AdMetaInfo loaded;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * The extras are dropped here, whereas the InMobi SDK sends them with the ad request.
     */
    public void setExtras(Map<String, String> extras) {}

    public void load() { fetch(null, true); }

    public void load(byte[] markup) { fetch(markup, true); }

    public PreloadManager getPreloadManager() {
        return new PreloadManager() {
            @Override
            public void preload() { fetch(null, false); }

            @Override
            public void load() { StandIn.post(InMobiInterstitial.this::deliverLoad); }
        };
    }

    private void fetch(byte[] markup, boolean andLoad) {
        StandIn.post(() -> {
            InMobiAdRequestStatus error = StandIn.loadError(placementId);
            if (error != null) {
                if (andLoad) listener.onAdLoadFailed(this, error); else listener.onAdFetchFailed(this, error);
                return;
            }
            fetched = new AdMetaInfo(markup);
            listener.onAdFetchSuccessful(this, fetched);
            if (andLoad) deliverLoad();
        });
    }

    private void deliverLoad() {
        if (fetched == null) {
            listener.onAdLoadFailed(this, new InMobiAdRequestStatus(
                    InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "No ad fetched"));
            return;
        }
        loaded = fetched;
        listener.onAdLoadSucceeded(this, loaded);
    }

    public boolean isReady() { return loaded != null; }

    /** An ad shows once; showing it again fails. */
    public void show() {
        StandIn.post(() -> {
            AdMetaInfo info = loaded;
            if (info == null) {
                listener.onAdDisplayFailed(this);
                return;
            }
            loaded = null;
            listener.onAdDisplayed(this, info);
            listener.onAdImpression(this);
            listener.onRewardsUnlocked(this, new HashMap<>());
            // Dismissal follows display at once here and nothing is drawn, whereas the InMobi SDK
            // opens a full-screen ad and reports dismissal only when the user closes it.
            listener.onAdDismissed(this);
        });
    }
}
