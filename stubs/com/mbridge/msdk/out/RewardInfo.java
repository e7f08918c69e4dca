// Stand-in for Mintegral's RewardInfo: whether the user watched the ad to the end.
package com.mbridge.msdk.out;

public final class RewardInfo {
    private final boolean completeView;

    public RewardInfo(boolean completeView) { this.completeView = completeView; }

    public boolean isCompleteView() { return completeView; }
}
