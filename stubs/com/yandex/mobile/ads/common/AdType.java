// Stand-in for Yandex Mobile Ads' AdType: the format a bidder token is asked for.
package com.yandex.mobile.ads.common;

public enum AdType {
    BANNER, INTERSTITIAL, REWARDED, NATIVE, APP_OPEN_AD
}
