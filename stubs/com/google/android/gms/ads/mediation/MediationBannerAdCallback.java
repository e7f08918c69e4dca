// Stand-in for the event callback of a Google Mobile Ads mediated banner ad.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback extends MediationAdCallback {
}
