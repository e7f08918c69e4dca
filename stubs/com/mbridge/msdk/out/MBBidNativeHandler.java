// Stand-in for Mintegral's MBBidNativeHandler: loads a won bid through an MBNativeHandler.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;
import java.util.List;
import java.util.Map;

public class MBBidNativeHandler {
    private final MBNativeHandler handler;

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        handler = new MBNativeHandler(properties, context);
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        return MBNativeHandler.getNativeProperties(placementId, unitId);
    }

    public void setAdListener(NativeListener.NativeAdListener listener) { handler.setAdListener(listener); }

    public void bidLoad(String token) { handler.load(token == null ? "" : token); }

    public String getCreativeIdWithUnitId() { return handler.getCreativeIdWithUnitId(); }

    public void registerView(View view, List<View> clickableViews, Campaign campaign) {
        handler.registerView(view, clickableViews, campaign);
    }

    public void unregisterView(View view, List<View> clickableViews, Campaign campaign) {
        handler.unregisterView(view, clickableViews, campaign);
    }

    public void bidRelease() { handler.release(); }
}
