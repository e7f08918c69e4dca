// Stand-in for ironSource's Yandex banner adapter (renamed member), named by app/dispatch2/DispatchRunnable.
package com.ironsource.adapters.yandex.banner;

public class YandexBannerAdapter {
    public static void a(YandexBannerAdapter adapter) {
    }
}
