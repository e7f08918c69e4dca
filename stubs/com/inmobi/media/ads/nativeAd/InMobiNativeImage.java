// Stand-in for InMobi's native image asset: where the image is.
package com.inmobi.media.ads.nativeAd;

public final class InMobiNativeImage {
    private final String url;

    public InMobiNativeImage(String url) { this.url = url; }

    public String getUrl() { return url; }
}
