package com.velvovik.mediation.core;

import com.velvovik.internal.content.nativead.AdLoadRequest;

/** A bid: a price to win first, then its content loads through the winning request. */
public interface BiddingAd extends MediationAd {
    /** The bid's ad markup, or null. */
    String getBidResponse();

    /** Won at the clearing price against winSource: loads the content for the request. */
    void loadContent(AdLoadRequest request, double clearingPrice, int winSource);

    /** Lost (reason code) to winSource at price. */
    void sendLossNotice(int reason, int winSource, double price);
}
