// Stand-in for Mintegral's MBBannerView: loads for a non-blank unit id once the SDK is initialised, reports its
// impression once attached to a window, and a click when clicked.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import com.mbridge.msdk.MBridgeSDK;

public class MBBannerView extends RelativeLayout {
    private String placementId;
    private String unitId;
    private String bidToken;
    private BannerAdListener listener;
    private boolean loaded;
    private boolean impressed;

    public MBBannerView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (loaded && listener != null) listener.onClick(ids());
        });
    }

    /**
     * The size is ignored in this stub; the SDK's banner takes its width and height from it.
     */
    public void init(BannerSize size, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setBannerAdListener(BannerAdListener listener) { this.listener = listener; }

    public void load() { load(null); }

    public void loadFromBid(String token) { load(token == null ? "" : token); }

    private void load(String token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            String error = MBridgeSDK.loadError(unitId);
            if (error == null && token != null && token.trim().isEmpty()) error = "Bid token is empty";
            if (error != null) {
                listener.onLoadFailed(new MBridgeIds(placementId, unitId, token), error);
                return;
            }
            bidToken = token;
            loaded = true;
            impressed = false;
            listener.onLoadSuccessed(ids());
            reportImpression();
        });
    }

    /** The creative id the stand-in knows is the won bid's token. */
    public String getCreativeIdWithUnitId() { return bidToken; }

    public void release() {
        listener = null;
        loaded = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    private void reportImpression() {
        if (!loaded || listener == null || impressed || !isAttachedToWindow()) return;
        impressed = true;
        listener.onLogImpression(ids());
    }

    private MBridgeIds ids() { return new MBridgeIds(placementId, unitId, bidToken); }
}
