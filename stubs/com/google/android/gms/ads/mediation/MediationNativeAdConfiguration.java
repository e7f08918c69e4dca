// Stand-in for the load configuration of a Google Mobile Ads mediated native ad, with its options.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

import com.google.android.gms.ads.nativead.NativeAdOptions;

public class MediationNativeAdConfiguration extends MediationAdConfiguration {
    private final NativeAdOptions nativeAdOptions;

    public MediationNativeAdConfiguration(Bundle serverParameters, Bundle mediationExtras, NativeAdOptions options) {
        super(serverParameters, mediationExtras);
        nativeAdOptions = options;
    }

    public NativeAdOptions getNativeAdOptions() {
        return nativeAdOptions;
    }
}
