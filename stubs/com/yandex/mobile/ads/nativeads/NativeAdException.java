// Stand-in for Yandex Mobile Ads' NativeAdException: binding a native ad to its views failed.
package com.yandex.mobile.ads.nativeads;

public class NativeAdException extends Exception {
    public NativeAdException(String message) { super(message); }
}
