/*
 * Adds client-side bid fetching to MediationAdapter.
 */
package com.velvovik.mediation.core;

/** An adapter that fetches bids on the device (client-side RTB) before loading content. */
public abstract class RtbMediationAdapter extends MediationAdapter {
    /** True while the network takes no bids fetched on the device. */
    public boolean isClientRtbDisabled() {
        // False by default, so client bidding stays on unless a subclass says otherwise.
        return false;
    }

    /** Starts fetching a bid for the request; the bid reaches request as a BiddingAd. */
    public abstract BidEventListener fetchAdBid(MediationBiddingRequest request);
}
