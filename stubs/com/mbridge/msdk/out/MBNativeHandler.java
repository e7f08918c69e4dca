// Stand-in for Mintegral's MBNativeHandler: loads one empty campaign for a non-blank unit id once the SDK is
// initialised; a registered view reports its impression once attached to a window, and a click when clicked.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBNativeHandler {
    private static final String UNIT_ID = "unit_id";

    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener listener;
    private String bidToken;

    public MBNativeHandler(Map<String, Object> properties, Context context) { this.properties = properties; }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put(UNIT_ID, unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) { this.listener = listener; }

    public void load() { load(null); }

    /** Loads the won bid when a token is given; the bid handler enters here. */
    void load(String token) {
        Object unitId = properties.get(UNIT_ID);
        // The load result is decided here with no ad request, unlike Mintegral's SDK, which
        // fetches campaigns from its ad server.
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeListener.NativeAdListener listener = this.listener;
            if (listener == null) return;
            String error = MBridgeSDK.loadError(unitId == null ? null : unitId.toString());
            if (error == null && token != null && token.trim().isEmpty()) error = "Bid token is empty";
            if (error != null) {
                listener.onAdLoadError(error);
                return;
            }
            bidToken = token;
            listener.onAdLoaded(Collections.<Campaign>singletonList(new CampaignEx()), 0);
        });
    }

    /** The creative id the stand-in knows is the won bid's token. */
    public String getCreativeIdWithUnitId() { return bidToken; }

    public void registerView(View view, List<View> clickableViews, Campaign campaign) {
        View.OnClickListener click = v -> {
            if (listener != null) listener.onAdClick(campaign);
        };
        for (View clickable : clickableViews) clickable.setOnClickListener(click);
        if (view.isAttachedToWindow()) {
            reportImpression();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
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

    public void unregisterView(View view, List<View> clickableViews, Campaign campaign) {
        for (View clickable : clickableViews) clickable.setOnClickListener(null);
    }

    private void reportImpression() {
        if (listener != null) listener.onLoggingImpression(1);
    }

    public void release() { listener = null; }
}
