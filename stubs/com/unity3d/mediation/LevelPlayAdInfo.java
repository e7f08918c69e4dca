// Stand-in for LevelPlay's LevelPlayAdInfo: a loaded ad's auction (the unit id and the time), served by LevelPlay
// itself under no named instance.
package com.unity3d.mediation;

public final class LevelPlayAdInfo {
    private final String adUnitId;
    private final String auctionId;

    public LevelPlayAdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
        this.auctionId = adUnitId + "-" + System.currentTimeMillis();
    }

    public String getAdUnitId() { return adUnitId; }

    public String getAuctionId() { return auctionId; }

    /**
     * Fixed here; the real one names the network that won.
     */
    public String getAdNetwork() { return "ironSource"; }

    public String getInstanceName() { return ""; }
}
