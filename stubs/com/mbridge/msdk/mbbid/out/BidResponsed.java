// Stand-in for Mintegral's BidResponsed: a bid's token and price; win and loss notices go nowhere, as there is no
// ad server.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public class BidResponsed {
    private final String bidToken;
    private final String price;

    public BidResponsed(String bidToken, String price) {
        this.bidToken = bidToken;
        this.price = price;
    }

    public String getBidToken() { return bidToken; }

    public String getPrice() { return price; }

    public void sendWinNotice(Context context) {}

    public void sendLossNotice(Context context, BidLossCode code) {}
}
