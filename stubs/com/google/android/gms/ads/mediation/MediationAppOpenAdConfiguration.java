// Stand-in for the load configuration of a Google Mobile Ads mediated app-open ad.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationAppOpenAdConfiguration extends MediationAdConfiguration {
    public MediationAppOpenAdConfiguration(Bundle serverParameters, Bundle mediationExtras) {
        super(serverParameters, mediationExtras);
    }
}
