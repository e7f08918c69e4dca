// Stand-in for a Google Mobile Ads native ad: it has no assets, since the request carries none; the
// NativeAdView it is set on reports its impression (with the paid event) and clicks.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.AdStandIn;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final ResponseInfo responseInfo = new ResponseInfo(null, null, null);
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionReported;

    /** Made by the ad loader, which tells the ad's events to the listener. */
    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Every asset getter here gives null, and getImages gives an empty list; a real native ad
     * returns the assets its response carried.
     */
    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public List<Image> getImages() {
        return Collections.emptyList();
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void destroy() {
        adListener = null;
        onPaidEventListener = null;
    }

    void recordImpression() {
        if (impressionReported || adListener == null) return;
        impressionReported = true;
        adListener.onAdImpression();
        AdStandIn.reportPaid(onPaidEventListener);
    }

    void recordClick() {
        if (adListener != null) adListener.onAdClicked();
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
