// Stand-in for Mintegral's MBBidRewardVideoHandler: loads and shows a won bid through a MBRewardVideoHandler.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;
import com.mbridge.msdk.out.strategy.base.BidAdHandler;

public class MBBidRewardVideoHandler extends BidAdHandler {
    private final MBRewardVideoHandler handler;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        handler = new MBRewardVideoHandler(context, placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) { handler.setRewardVideoListener(listener); }

    public void loadFromBid(String token) { handler.load(token == null ? "" : token); }

    public boolean isBidReady() { return handler.isReady(); }

    public String getCreativeIdWithUnitId() { return handler.getCreativeIdWithUnitId(); }

    public void showFromBid() { handler.show(); }

    public void showFromBid(Activity activity) { handler.show(activity); }
}
