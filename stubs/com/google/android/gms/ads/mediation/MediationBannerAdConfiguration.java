// Stand-in for the load configuration of a Google Mobile Ads mediated banner ad.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationBannerAdConfiguration extends MediationAdConfiguration {
    public MediationBannerAdConfiguration(Bundle serverParameters, Bundle mediationExtras) {
        super(serverParameters, mediationExtras);
    }
}
