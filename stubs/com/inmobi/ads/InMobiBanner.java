// Stand-in for InMobi's InMobiBanner: fetches and loads for a positive placement id once the SDK is initialised
// (preload fetches only, with its bid); reports its impression once attached to a window, and a click when clicked.
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.inmobi.ads.listeners.BannerAdEventListener;
import java.util.HashMap;
import java.util.Map;

public class InMobiBanner extends FrameLayout {
    public enum AnimationType { ANIMATION_OFF }

    private final long placementId;
    private BannerAdEventListener listener;
    private AdMetaInfo fetched;
    private AdMetaInfo loaded;
    private boolean impressed;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
        setOnClickListener(v -> {
            if (loaded != null && listener != null) listener.onAdClicked(this, new HashMap<>());
        });
    }

    /**
     * Extras, auto refresh and animation type are ignored here, so the banner never refreshes or
     * animates; InMobi's banner applies them and refreshes on its own while auto refresh is on.
     */
    public void setExtras(Map<String, String> extras) {}

    public void setEnableAutoRefresh(boolean enabled) {}

    public void setAnimationType(AnimationType type) {}

    public void setListener(BannerAdEventListener listener) { this.listener = listener; }

    public void load() { fetch(null, true); }

    public void load(byte[] markup) { fetch(markup, true); }

    public PreloadManager getPreloadManager() {
        return new PreloadManager() {
            @Override
            public void preload() { fetch(null, false); }

            @Override
            public void load() { StandIn.post(InMobiBanner.this::deliverLoad); }
        };
    }

    private void fetch(byte[] markup, boolean andLoad) {
        StandIn.post(() -> {
            if (listener == null) return;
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
        if (listener == null) return;
        if (fetched == null) {
            listener.onAdLoadFailed(this, new InMobiAdRequestStatus(
                    InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "No ad fetched"));
            return;
        }
        loaded = fetched;
        impressed = false;
        listener.onAdLoadSucceeded(this, loaded);
        reportImpression();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    private void reportImpression() {
        if (loaded == null || listener == null || impressed || !isAttachedToWindow()) return;
        impressed = true;
        listener.onAdImpression(this);
    }
}
