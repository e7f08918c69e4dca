// Stand-in for Yandex Mobile Ads' NativeAdType.
package com.yandex.mobile.ads.nativeads;

public enum NativeAdType {
    CONTENT, MEDIA
}
