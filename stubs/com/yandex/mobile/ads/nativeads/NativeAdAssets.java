// Stand-in for Yandex Mobile Ads' NativeAdAssets: the stand-in serves no creative, so every asset is empty.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdAssets {
    /**
     * All assets are null or false here; the SDK returns the creative's.
     */
    public String getTitle() { return null; }

    public String getDomain() { return null; }

    public String getSponsored() { return null; }

    public String getCallToAction() { return null; }

    public String getPrice() { return null; }

    public String getWarning() { return null; }

    public String getBody() { return null; }

    public NativeAdImage getIcon() { return null; }

    public NativeAdImage getImage() { return null; }

    public NativeAdMedia getMedia() { return null; }

    public Float getRating() { return null; }

    public String getReviewCount() { return null; }

    public boolean isFeedbackAvailable() { return false; }
}
