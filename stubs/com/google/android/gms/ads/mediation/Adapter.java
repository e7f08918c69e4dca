// Stand-in for the base of a Google Mobile Ads mediation adapter, which the SDK builds by class name.
package com.google.android.gms.ads.mediation;

import android.content.Context;

import com.google.android.gms.ads.VersionInfo;

import java.util.List;

public abstract class Adapter {
    public abstract VersionInfo getSDKVersionInfo();

    public abstract VersionInfo getVersionInfo();

    public abstract void initialize(Context context, InitializationCompleteCallback callback,
                                    List<MediationConfiguration> configurations);

    /**
     * The load methods are abstract here, unlike the real Adapter, where one left unoverridden
     * reports failure for an unsupported format.
     */
    public abstract void loadAppOpenAd(MediationAppOpenAdConfiguration configuration,
                                       MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> callback);

    public abstract void loadBannerAd(MediationBannerAdConfiguration configuration,
                                      MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback);

    public abstract void loadInterstitialAd(MediationInterstitialAdConfiguration configuration,
                                            MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback);

    public abstract void loadNativeAdMapper(MediationNativeAdConfiguration configuration,
                                            MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback> callback);

    public abstract void loadRewardedAd(MediationRewardedAdConfiguration configuration,
                                        MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback);
}
