// Stand-in for the MAX banner view: loads by unit id once the SDK is initialised, at the format's
// size (or the adaptive one configured); reports the ad displayed, with its revenue (impression),
// when attached to a window, and clicked when clicked. It never refreshes on its own.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MaxAdImpl;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdViewConfiguration;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final MaxAdViewConfiguration configuration;
    private final Map<String, Object> extraParameters = new HashMap<>();
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;
    private boolean displayed;

    /** Built on the context of the SDK instance, which AppLovinSdk.getInstance must have made. */
    public MaxAdView(String adUnitId, MaxAdFormat format, MaxAdViewConfiguration configuration) {
        super(AppLovinSdk.current().getContext());
        this.adUnitId = adUnitId;
        this.format = format;
        this.configuration = configuration;
        setOnClickListener(v -> {
            if (ad != null && listener != null) listener.onAdClicked(ad);
        });
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    /**
     * Both extra-parameter setters only store into a map that loadAd never reads, whereas the SDK
     * sends these values on with the ad request.
     */
    public void setLocalExtraParameter(String key, Object value) {
        extraParameters.put(key, value);
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    /**
     * Empty here, while in the SDK this stops the banner's automatic refresh.
     */
    public void stopAutoRefresh() {
    }

    public void loadAd() {
        MaxErrorImpl error = MaxErrorImpl.forLoad(AppLovinSdk.current(), adUnitId);
        int[] size = format == MaxAdFormat.LEADER ? new int[]{728, 90}
                : format == MaxAdFormat.MREC ? new int[]{300, 250} : new int[]{320, 50};
        if (configuration != null) size = configuration.sizeFor(size[0], size[1]);
        MaxAd loaded = new MaxAdImpl(format, adUnitId, new AppLovinSdkUtils.Size(size[0], size[1]), null);
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAdViewAdListener l = listener;
            if (l == null) return;
            if (error != null) {
                l.onAdLoadFailed(adUnitId, error);
                return;
            }
            ad = loaded;
            displayed = false;
            l.onAdLoaded(loaded);
            if (isAttachedToWindow()) reportDisplayed();
        });
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
        ad = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportDisplayed();
    }

    private void reportDisplayed() {
        MaxAd shown = ad;
        if (shown == null || displayed || listener == null) return;
        displayed = true;
        listener.onAdDisplayed(shown);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(shown);
    }
}
