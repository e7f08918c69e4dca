// Stand-in for Pangle's PAGRewardItem: the reward a rewarded ad grants.
package com.bytedance.sdk.openadsdk.api.reward;

/** The request names no reward, so the stand-in's item has no amount or name. */
public class PAGRewardItem {
    PAGRewardItem() {
    }
}
