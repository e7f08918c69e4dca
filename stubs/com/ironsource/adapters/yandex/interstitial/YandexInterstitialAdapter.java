// Stand-in for ironSource's Yandex interstitial adapter (renamed member), named by app/dispatch2/DispatchRunnable.
package com.ironsource.adapters.yandex.interstitial;

public class YandexInterstitialAdapter {
    public static void b(YandexInterstitialAdapter adapter) {
    }
}
