// Stand-in for Mintegral's MBSplashHandler: loads a splash ad for a non-blank unit id once the SDK is initialised;
// showing it reports shown, then dismissed.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import com.mbridge.msdk.MBridgeSDK;

public class MBSplashHandler {
    private final String placementId;
    private final String unitId;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private String bidToken;
    private boolean ready;

    public MBSplashHandler(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) { this.loadListener = listener; }

    public void setSplashShowListener(MBSplashShowListener listener) { this.showListener = listener; }

    public void preLoad() { load(null); }

    public void preLoadByToken(String token) { load(token == null ? "" : token); }

    private void load(String token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MBSplashLoadListener listener = loadListener;
            if (listener == null) return;
            MBridgeIds ids = new MBridgeIds(placementId, unitId, token);
            String error = MBridgeSDK.loadError(unitId);
            if (error == null && token != null && token.trim().isEmpty()) error = "Bid token is empty";
            if (error != null) {
                listener.onLoadFailed(ids, error, 1);
                return;
            }
            bidToken = token;
            ready = true;
            listener.onLoadSuccessed(ids, 1);
        });
    }

    /**
     * The token is ignored, so readiness only reflects the last load.
     */
    public boolean isReady(String token) { return ready; }

    /** The creative id the stand-in knows is the won bid's token. */
    public String getCreativeIdWithUnitId() { return bidToken; }

    /**
     * The container and token are ignored and no view is added, whereas the SDK puts the splash
     * into the container.
     */
    public void show(ViewGroup container, String token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MBSplashShowListener listener = showListener;
            if (listener == null) return;
            MBridgeIds ids = new MBridgeIds(placementId, unitId, bidToken);
            if (!ready) {
                listener.onShowFailed(ids, "Ad is not ready");
                return;
            }
            ready = false;
            listener.onShowSuccessed(ids);
            listener.onDismiss(ids, 2);
        });
    }

    public void onDestroy() {
        loadListener = null;
        showListener = null;
        ready = false;
    }
}
