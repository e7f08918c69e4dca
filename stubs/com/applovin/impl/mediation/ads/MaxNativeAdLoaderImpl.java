// Stand-in for the MAX native ad loader: loads an ad with no assets (the request carries none) by
// unit id once the SDK is initialised; a rendered ad reports clicks on its view and its impression
// (revenue) when the view is shown.
package com.applovin.impl.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.f3_2;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.l_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MaxNativeAdLoaderImpl implements a_2.a_3 {
    private final String adUnitId;
    private final l_2 sdk;
    private final Map<String, Object> extraParameters = new HashMap<>();
    private final Set<MaxAd> liveAds = new HashSet<>();
    private MaxAdRevenueListener revenueListener;
    private MaxNativeAdListener nativeAdListener;

    public MaxNativeAdLoaderImpl(String adUnitId, l_2 sdk) {
        this.adUnitId = adUnitId;
        this.sdk = sdk;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        nativeAdListener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        extraParameters.put(key, value);
    }

    /** A given template view is handed back with the ad. */
    public void loadAd(MaxNativeAdView view) {
        MaxErrorImpl error = MaxErrorImpl.forLoad(sdk.getSdk(), adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxNativeAdListener l = nativeAdListener;
            if (l == null) return;
            if (error != null) {
                l.onNativeAdLoadFailed(adUnitId, error);
                return;
            }
            MaxNativeAd nativeAd = new MaxNativeAd(new MaxNativeAd.Builder().setAdFormat(MaxAdFormat.NATIVE));
            f3_2 ad = new f3_2(MaxAdFormat.NATIVE, adUnitId, nativeAd);
            liveAds.add(ad);
            l.onNativeAdLoaded(view, ad);
        });
    }

    public void destroy(MaxAd ad) {
        // Only forgets the ad, so later render calls return false and its clicks and impressions
        // go unreported, unlike the real loader, which also frees the ad.
        liveAds.remove(ad);
    }

    /** False for an ad this loader did not load or has destroyed. A click on the view reports the ad clicked. */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        if (!(ad instanceof f3_2) || !liveAds.contains(ad)) return false;
        view.setOnClickListener(v -> {
            MaxNativeAdListener l = nativeAdListener;
            if (l != null && liveAds.contains(ad)) l.onNativeAdClicked(ad);
        });
        view.render((f3_2) ad, this, sdk);
        return true;
    }

    @Override
    public void onAdViewImpression(MaxAd ad) {
        MaxAdRevenueListener l = revenueListener;
        if (l != null && liveAds.contains(ad)) l.onAdRevenuePaid(ad);
    }
}
