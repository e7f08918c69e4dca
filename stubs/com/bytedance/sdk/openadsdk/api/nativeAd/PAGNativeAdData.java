// Stand-in for Pangle's PAGNativeAdData: a native ad's assets.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;

/** A load carries only a slot id and a bid markup, so the stand-in has no assets: all are null. */
public class PAGNativeAdData {
    public enum PAGNativeMediaType { PAGNativeMediaTypeVideo }

    PAGNativeAdData() {
    }

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    public PAGImageItem getIcon() {
        return null;
    }

    public PAGNativeMediaType getMediaType() {
        return null;
    }

    public View getMediaView() {
        return null;
    }

    public View getAdLogoView() {
        return null;
    }
}
