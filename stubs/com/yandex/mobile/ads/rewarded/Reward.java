// Stand-in for Yandex Mobile Ads' Reward: the reward a rewarded ad grants (the project reads nothing from it).
package com.yandex.mobile.ads.rewarded;

/**
 * Has no amount or type here, unlike the SDK's Reward.
 */
public final class Reward {
}
