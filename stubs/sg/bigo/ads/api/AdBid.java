// Stand-in for Bigo Ads' AdBid: a loaded ad's in-band bid; the stand-in knows no price, so it bids 0, and win and
// loss notices go nowhere, as there is no ad server.
package sg.bigo.ads.api;

public final class AdBid {
    public Double getPrice() { return 0.0; }

    public void notifyWin(Double secondPrice, String secondBidder) {}

    public void notifyLoss(Double firstPrice, String firstBidder, int lossReason) {}
}
