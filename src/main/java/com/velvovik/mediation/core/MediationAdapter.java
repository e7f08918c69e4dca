/*
 * Gives each network adapter defaults for everything but versions and initAds: every format's
 * loadAd and collectSignals report AdError code 10 to the request. Init state, log tag and network
 * name come from the adapter's own AdConfig, which holds a weak reference back to the adapter.
 */
package com.velvovik.mediation.core;

import android.app.Activity;
import com.velvovik.internal.content.AdConfig;
import com.velvovik.internal.services.AdServices;
import com.velvovik.mediation.MediationContextService;
import com.velvovik.mediation.MediationLogger;
import com.velvovik.mediation.PrivacyInfo;
import errors.AdError;
import java.lang.ref.WeakReference;

/**
 * One ad network's adapter: the registry creates it once per network; the core initializes it
 * through its config, then asks it to load ads. A format it does not serve fails with code 10.
 */
public abstract class MediationAdapter implements MediationLogger {
    public final AdConfig config = new AdConfig();

    public MediationAdapter() {
        // The back reference is weak, so the config does not by itself keep the adapter reachable.
        config.getAdapterRef().reference = new WeakReference<Object>(this);
    }

    public abstract String getAdapterVersion();

    public abstract String getSDKVersion();

    public String getMinSDKVersion() {
        // Defaults to the current network SDK version.
        return getSDKVersion();
    }

    /** The network's full-screen activity; missing when the network has none. */
    public Class<? extends Activity> getActivityClass() throws ClassNotFoundException {
        throw new ClassNotFoundException();
    }

    /** The bidding modes the network supports, as bits; 0 for none. */
    public int supportBidding() {
        return 0;
    }

    public boolean isInitialized() {
        // Only init state 2 counts; every other state reads as not initialized.
        return config.getInitState() == 2;
    }

    /** Starts the network SDK; reports to request.onInitSucceeded() or request.onError(). */
    public abstract void initAds(InitRequest request);

    public void onUserPrivacyChanged(PrivacyInfo privacy) {
    }

    public void onMuteAdSoundsChanged(boolean muted) {
    }

    /** Collects the network's bid signals and hands them to request.onSignalsCollected(). */
    public void collectSignals(MediationRequest request) {
        request.onError(new AdError(10, "Signals not supported"));
    }

    /**
     * Java picks the overload by the request's declared type, so each format needs its own
     * override; an unserved format reports error 10 and returns null, meaning no loader.
     */
    public BidEventListener loadAd(MediationBannerAdRequest request) {
        return notSupported(request);
    }

    public BidEventListener loadAd(MediationInterstitialAdRequest request) {
        return notSupported(request);
    }

    public BidEventListener loadAd(MediationRewardedAdRequest request) {
        return notSupported(request);
    }

    public BidEventListener loadAd(MediationAppOpenAdRequest request) {
        return notSupported(request);
    }

    public BidEventListener loadAd(MediationNativeAdRequest request) {
        return notSupported(request);
    }

    private BidEventListener notSupported(MediationRequest request) {
        // Reports to the request itself before returning null, so callers see the failure through
        // onError.
        request.onError(new AdError(10, "Format not supported"));
        return null;
    }

    @Override
    public String getLogTag() {
        return config.getLogTag();
    }

    /** Label of the source this adapter's config was set up from. */
    public String getNetworkName() {
        return config.getNetworkName();
    }

    public MediationContextService getContextService() {
        // Every adapter shares the one AdServices context service unless it overrides this.
        return AdServices.contextService;
    }
}
