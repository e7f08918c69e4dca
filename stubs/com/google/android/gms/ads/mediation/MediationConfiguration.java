// Stand-in for one mediation configuration the Google Mobile Ads SDK hands an adapter at init.
package com.google.android.gms.ads.mediation;

/**
 * Carries nothing, unlike the real class, which gives the format and server parameters.
 */
public final class MediationConfiguration {
}
