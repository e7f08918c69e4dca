/*
 * Banner ads build their view for the request and report show events to the given listener.
 */
package com.velvovik.mediation.core;

import android.view.View;
import com.velvovik.mediation.api.MediationAdListener;

/** A banner ad: its view is placed by the SDK. */
public interface MediationBannerAd extends MediationAd {
    View createView(MediationBannerAdRequest request, MediationAdListener listener);
}
