/*
 * A base for objects that sit between a MediationAd and AppLovin's adapter listeners. The ad
 * reports its events here as a MediationAdListener, and subclasses turn failures into MAX listener
 * calls through onAdLoadFailed and onAdDisplayFailed. onAdLoaded keeps the ad that showAd later
 * needs, and destroy2 clears it along with the stored activity. Every failure while resolving an
 * activity or showing an ad is reported as a display failure.
 */
package com.velvovik.adapters.applovin.core

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.applovin.impl.mediation.MaxErrorImpl
import com.applovin.mediation.adapter.MaxAdapterError
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.MediationContextService
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationScreenAd
import com.velvovik.sdk.AdFormat
import errors.AdError
import logging.AdLog

abstract class BaseAdapterBridge(
    final override val format: AdFormat, val price: Double
) : MediationAdListener {

    final override val contextService: MediationContextService
        get() = AdServices.contextService

    final override val logTag: String
        get() = format.label + " > Bridge"

    /**
     * Set by onAdLoaded and cleared by destroy2. showAd fails at once while it is null.
     */
    var currentAd: MediationAd? = null
    var activity: Activity? = null

    open fun onAdCreated(ad: MediationAd) {
    }

    open fun onAdLoaded(request: MediationRequest, ad: MediationAd) {
        currentAd = ad
        // Makes this bridge the ad's listener, so its later shown, click and dismiss events come
        // back here.
        ad.setListener(this)
    }

    override fun onAdShown(ad: MediationAd) {
    }

    override fun onAdDismissed(ad: MediationAd) {
    }

    final override fun onAdExpired(ad: MediationAd) {
        // Expiry is reported as a load failure with AD_EXPIRED, not as a display failure.
        onAdLoadFailed(MaxAdapterError.AD_EXPIRED)
    }

    /**
     * Only ads that are MediationScreenAd can be shown. Anything else, including no loaded ad,
     * reports a display failure at once.
     */
    fun showAd(activity: Activity) {
        val ad = (currentAd as? MediationScreenAd)
        if (ad == null) {
            onAdDisplayFailed(MaxAdapterError.AD_DISPLAY_FAILED)
            return
        }
        // Stored before showing so that getActivity returns it during showScreen.
        this.activity = activity
        try {
            // The listener is set again before showing, so display events reach this bridge.
            ad.setListener(this)
            ad.showScreen(this)
        } catch (tr: Throwable) {
            if (AdLog.isLoggable(this, Log.ERROR)) {
                AdLog.log(this, "${ad.sourceName}: Show screen failed ${Log.getStackTraceString(tr)}", Log.ERROR)
            }
            onAdDisplayFailed(MaxAdapterError.AD_DISPLAY_FAILED)
        }
    }

    final override fun getActivity(ad: MediationAd): Activity? {
        // Tries the activity passed to showAd first, then the context service's current activity.
        // If both are null, it reports AdError 13 as a display failure and returns null.
        return activity ?: AdServices.contextService.activity ?: run {
            onAdFailed(ad, AdError(13, null))
            null
        }
    }

    override fun onAdFailed(ad: MediationAd, error: AdError) {
        val displayFailed: MaxErrorImpl = MaxAdapterError.AD_DISPLAY_FAILED
        // Keeps AD_DISPLAY_FAILED's code and message and passes the AdError's code and message as
        // the two extra arguments.
        onAdDisplayFailed(MaxAdapterError(displayFailed.code, displayFailed.message, error.code, error.message))
    }

    open fun destroy2() {
        // Destroys the held ad and drops both references, so a later showAd reports a display
        // failure.
        currentAd?.destroy()
        currentAd = null
        activity = null
    }

    abstract fun onAdDisplayFailed(error: MaxAdapterError)
    abstract fun onAdLoadFailed(error: MaxAdapterError)

    companion object {
        @JvmStatic
        fun getCreativeBundle(ad: MediationAd): Bundle? {
            // Gives null when the ad has no creative id; otherwise gives a one-entry bundle under
            // "creative_id".
            return ad.creativeId?.let { Bundle(1).apply { putString("creative_id", it) } }
        }
    }
}
