// Stand-in for Mintegral's MBBidNewInterstitialHandler: loads and shows a won bid through a MBNewInterstitialHandler.
package com.mbridge.msdk.newinterstitial.out;

import android.app.Activity;
import android.content.Context;
import com.mbridge.msdk.out.strategy.base.BidAdHandler;

public class MBBidNewInterstitialHandler extends BidAdHandler {
    private final MBNewInterstitialHandler handler;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        handler = new MBNewInterstitialHandler(context, placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) { handler.setInterstitialVideoListener(listener); }

    public void loadFromBid(String token) { handler.load(token == null ? "" : token); }

    public boolean isBidReady() { return handler.isReady(); }

    public String getCreativeIdWithUnitId() { return handler.getCreativeIdWithUnitId(); }

    public void showFromBid() { handler.show(); }

    public void showFromBid(Activity activity) { handler.show(activity); }
}
