// Stand-in for Mintegral's BidLossCode: why a bid was not used.
package com.mbridge.msdk.mbbid.out;

public final class BidLossCode {
    private final int code;

    private BidLossCode(int code) { this.code = code; }

    public static BidLossCode bidPriceNotHighest() { return new BidLossCode(102); }

    public static BidLossCode bidWinButNotShow() { return new BidLossCode(103); }

}
