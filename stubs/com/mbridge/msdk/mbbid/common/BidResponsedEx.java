// Stand-in for Mintegral's BidResponsedEx: a bid response with its creative id (unknown to the stand-in).
package com.mbridge.msdk.mbbid.common;

import com.mbridge.msdk.mbbid.out.BidResponsed;

public class BidResponsedEx extends BidResponsed {
    public BidResponsedEx(String bidToken, String price) { super(bidToken, price); }

    public String getCid() { return null; }
}
