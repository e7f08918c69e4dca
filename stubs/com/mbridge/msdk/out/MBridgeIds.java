// Stand-in for Mintegral's MBridgeIds: the placement, unit and bid token an ad callback is about.
package com.mbridge.msdk.out;

public final class MBridgeIds {
    private final String placementId;
    private final String unitId;
    private final String bidToken;

    public MBridgeIds(String placementId, String unitId, String bidToken) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.bidToken = bidToken;
    }
}
