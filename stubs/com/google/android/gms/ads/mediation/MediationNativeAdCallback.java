// Stand-in for the event callback of a Google Mobile Ads mediated native ad.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback extends MediationAdCallback {
}
