// Stand-in for Mintegral's MBRewardVideoHandler: loads a rewarded video for a non-blank unit id once the SDK is initialised; showing it
// reports shown, completed (rewarded) then closed.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;

public class MBRewardVideoHandler extends NonBidAdHandler {
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private String bidToken;
    private boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) { this.listener = listener; }

    public void load() { load(null); }

    /** Loads the won bid when a token is given; the MBBidRewardVideoHandler handler enters here. */
    void load(String token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            RewardVideoListener listener = this.listener;
            if (listener == null) return;
            MBridgeIds ids = new MBridgeIds(placementId, unitId, token);
            String error = MBridgeSDK.loadError(unitId);
            if (error == null && token != null && token.trim().isEmpty()) error = "Bid token is empty";
            if (error != null) {
                listener.onVideoLoadFail(ids, error);
                return;
            }
            bidToken = token;
            ready = true;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    public boolean isReady() { return ready; }

    /** The creative id the stand-in knows is the won bid's token. */
    public String getCreativeIdWithUnitId() { return bidToken; }

    public void show() { show(null); }

    /**
     * The activity is ignored and nothing is drawn; shown, complete and close are reported at
     * once, whereas the SDK closes only when the user dismisses the video.
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            RewardVideoListener listener = this.listener;
            if (listener == null) return;
            MBridgeIds ids = new MBridgeIds(placementId, unitId, bidToken);
            if (!ready) {
                listener.onShowFail(ids, "Ad is not ready");
                return;
            }
            ready = false;
            listener.onAdShow(ids);
            listener.onVideoComplete(ids);
            listener.onAdClose(ids, new RewardInfo(true));
        });
    }
}
