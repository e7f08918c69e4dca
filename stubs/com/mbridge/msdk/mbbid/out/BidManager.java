// Stand-in for Mintegral's BidManager: bids for a non-blank unit id once the SDK is initialised, with a token
// made of the unit id and the time, at price 0 (the stand-in knows no price).
package com.mbridge.msdk.mbbid.out;

import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.mbbid.common.BidResponsedEx;

public class BidManager {
    private final CommonBidRequestParams params;
    private BidListennning listener;

    public BidManager(CommonBidRequestParams params) { this.params = params; }

    public void setBidListener(BidListennning listener) { this.listener = listener; }

    public void bid() {
        String unitId = params.getUnitId();
        new Handler(Looper.getMainLooper()).post(() -> {
            BidListennning listener = this.listener;
            if (listener == null) return;
            String error = MBridgeSDK.loadError(unitId);
            if (error != null) {
                listener.onFailed(error);
            } else {
                listener.onSuccessed(new BidResponsedEx(unitId + "-" + System.currentTimeMillis(), "0"));
            }
        });
    }
}
