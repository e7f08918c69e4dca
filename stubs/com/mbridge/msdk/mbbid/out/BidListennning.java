// Stand-in for Mintegral's BidListennning (spelled as the SDK spells it).
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onFailed(String message);

    void onSuccessed(BidResponsed bidResponse);
}
