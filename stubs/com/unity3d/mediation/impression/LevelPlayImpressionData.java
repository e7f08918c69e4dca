// Stand-in for LevelPlay's LevelPlayImpressionData: the auction and unit of a shown ad; the stand-in knows no revenue.
package com.unity3d.mediation.impression;

public final class LevelPlayImpressionData {
    private final String auctionId;
    private final String adUnitId;

    public LevelPlayImpressionData(String auctionId, String adUnitId) {
        this.auctionId = auctionId;
        this.adUnitId = adUnitId;
    }

    public String getAuctionId() { return auctionId; }

    public String getMediationAdUnitId() { return adUnitId; }

    public Double getRevenue() { return null; }
}
