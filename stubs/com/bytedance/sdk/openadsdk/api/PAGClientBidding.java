// Stand-in for Pangle's PAGClientBidding: the auction result a client-bidding ad is told.
package com.bytedance.sdk.openadsdk.api;

public interface PAGClientBidding {
    void win(Double price);

    void loss(Double price, String reason, String winner);
}
