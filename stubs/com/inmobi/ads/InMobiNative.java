// Stand-in for InMobi's InMobiNative: loads for a positive placement id once the SDK is initialised; the stand-in
// serves no creative, so its assets are empty; tracked views report the impression once attached to a window, and a
// click when clicked.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.media.ads.nativeAd.InMobiNativeImage;
import com.inmobi.media.ads.nativeAd.InMobiNativeViewData;
import java.util.Map;
import org.json.JSONObject;

public class InMobiNative {
    private final long placementId;
    private final NativeAdEventListener listener;
    private boolean ready;
    private boolean impressed;
    private InMobiNativeViewData tracked;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * The extras are dropped here, whereas the InMobi SDK sends them with the ad request.
     */
    public void setExtras(Map<String, String> extras) {}

    public void load() { load(null); }

    public void load(byte[] markup) {
        StandIn.post(() -> {
            InMobiAdRequestStatus error = StandIn.loadError(placementId);
            if (error != null) {
                listener.onAdLoadFailed(this, error);
                return;
            }
            ready = true;
            listener.onAdLoadSucceeded(this, new AdMetaInfo(markup));
        });
    }

    public String getAdTitle() { return null; }

    public String getAdDescription() { return null; }

    public String getCtaText() { return null; }

    public String getAdvertiserName() { return null; }

    public float getAdRating() { return 0f; }

    public boolean isVideo() { return false; }

    public InMobiNativeImage getAdIcon() { return null; }

    public View getMediaView() { return null; }

    public JSONObject getAdContent() { return null; }

    public ImageView getAdChoiceIcon() { return null; }

    public boolean isReady() { return ready; }

    public void registerViewForTracking(InMobiNativeViewData viewData) {
        tracked = viewData;
        for (View view : viewData.getViews()) {
            view.setOnClickListener(v -> {
                if (ready) listener.onAdClicked(this);
            });
        }
        View container = viewData.getParentView();
        if (container.isAttachedToWindow()) {
            reportImpression();
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    reportImpression();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {}
            });
        }
    }

    public void unTrackViews() {
        if (tracked == null) return;
        for (View view : tracked.getViews()) view.setOnClickListener(null);
        tracked = null;
    }

    public void destroy() {
        unTrackViews();
        ready = false;
    }

    private void reportImpression() {
        if (impressed || !ready) return;
        impressed = true;
        listener.onAdImpression(this);
    }
}
