// Stand-in for Vungle's BidTokenCallback: the answer to VungleAds.getBiddingToken.
package com.vungle.ads;

public interface BidTokenCallback {
    void onBidTokenCollected(String bidToken);

    void onBidTokenError(String errorMessage);
}
