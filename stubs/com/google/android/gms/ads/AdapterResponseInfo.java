// Stand-in for what a Google Mobile Ads response says of the mediation adapter that filled it.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdapterResponseInfo {
    private final Bundle credentials;

    public AdapterResponseInfo(Bundle credentials) {
        this.credentials = credentials;
    }

    public Bundle getCredentials() {
        return credentials;
    }
}
