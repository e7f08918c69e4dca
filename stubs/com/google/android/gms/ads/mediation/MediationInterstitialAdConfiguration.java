// Stand-in for the load configuration of a Google Mobile Ads mediated interstitial ad.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationInterstitialAdConfiguration extends MediationAdConfiguration {
    public MediationInterstitialAdConfiguration(Bundle serverParameters, Bundle mediationExtras) {
        super(serverParameters, mediationExtras);
    }
}
