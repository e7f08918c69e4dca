/*
 * Full-screen ads show on demand and report every show event to the listener given.
 */
package com.velvovik.mediation.core;

import com.velvovik.mediation.api.MediationAdListener;

/** A full-screen ad: shown over the activity, reporting to the listener. */
public interface MediationScreenAd extends MediationAd {
    void showScreen(MediationAdListener listener);
}
