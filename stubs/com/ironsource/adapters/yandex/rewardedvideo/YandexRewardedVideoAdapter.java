// Stand-in for ironSource's Yandex rewarded adapter (renamed member), named by app/dispatch2/DispatchRunnable.
package com.ironsource.adapters.yandex.rewardedvideo;

public class YandexRewardedVideoAdapter {
    public static void b(YandexRewardedVideoAdapter adapter) {
    }
}
