// Stand-in for what the Google Mobile Ads SDK hands a mediation adapter with a load: the server
// parameters of the mediation line and the extras the app's request registered for the adapter.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationAdConfiguration {
    private final Bundle serverParameters;
    private final Bundle mediationExtras;

    public MediationAdConfiguration(Bundle serverParameters, Bundle mediationExtras) {
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }
}
