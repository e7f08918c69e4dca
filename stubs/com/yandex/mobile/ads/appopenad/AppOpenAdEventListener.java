// Stand-in for Yandex Mobile Ads' AppOpenAdEventListener (default methods: the project's wrapper overrides only some).
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface AppOpenAdEventListener {
    default void onAdShown() {}

    default void onAdFailedToShow(AdError adError) {}

    void onAdDismissed();

    void onAdClicked();

    default void onAdImpression(ImpressionData data) {}
}
