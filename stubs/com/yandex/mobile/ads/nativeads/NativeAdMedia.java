// Stand-in for Yandex Mobile Ads' NativeAdMedia: a media asset.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdMedia {
    private final float aspectRatio;

    public NativeAdMedia(float aspectRatio) { this.aspectRatio = aspectRatio; }

    public float getAspectRatio() { return aspectRatio; }
}
