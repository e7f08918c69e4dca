// Stand-in for the Google Mobile Ads banner view: loads by unit id (a blank one is an invalid
// request); reports its impression and paid event when attached to a window, and a click when clicked.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.AdStandIn;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean impressionReported;

    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (responseInfo != null && adListener != null) adListener.onAdClicked();
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * An unset ad size is not checked and a null unit id fails through the listener, unlike the
     * real AdView, which throws IllegalStateException when either is unset before loadAd.
     */
    public void loadAd(AdRequest request) {
        LoadAdError error = AdStandIn.loadError(adUnitId);
        AdStandIn.post(() -> {
            AdListener listener = adListener;
            if (error != null) {
                if (listener != null) listener.onAdFailedToLoad(error);
                return;
            }
            responseInfo = new ResponseInfo(null, null, null);
            impressionReported = false;
            if (listener != null) listener.onAdLoaded();
            if (isAttachedToWindow()) reportImpression();
        });
    }

    public void destroy() {
        adListener = null;
        onPaidEventListener = null;
        responseInfo = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    private void reportImpression() {
        if (responseInfo == null || impressionReported) return;
        impressionReported = true;
        if (adListener != null) adListener.onAdImpression();
        AdStandIn.reportPaid(onPaidEventListener);
    }
}
