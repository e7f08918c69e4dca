/*
 * Keeps one mediation ad as the live ad of a content loader and turns that ad's listener callbacks
 * into tracking and posted tasks. Loaded ads arrive through onAdLoaded, which deactivates the
 * previous ad, attaches the new one and builds a fresh CasAdContent tracker for it. Click, show,
 * expiry and failure callbacks then update that tracker and post work through AdExecutor. Expiry
 * and setReloadEnabled can start another load while autoReload is on. Load errors flow from
 * onError to reportLoadError to onAdLoadFailed, so subclasses can hook in at either open step.
 */
package com.velvovik.internal.content

import ads.dispatch.AdTask
import ads.dispatch.CallbackDispatchTask
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import android.util.Log
import logging.AdLog
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.screen.RewardedScreenAd
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.services.ServiceEvent
import com.velvovik.mediation.MediationContextService
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import errors.AdError as AdError2

abstract class AbstractContentAd(
    activity: FragmentActivity?,
    request: AdLoadRequest
) : ContentLoader(activity, request), MediationAdListener, AdOwner {

    /**
     * The attached ad, set only through attachAd; handleExpired and onAdLoaded compare incoming
     * ads against it to tell the live ad from others.
     */
    var currentAd: MediationAd? = null
    var tracker: CasAdContent? = null
        protected set

    /**
     * Does nothing when the value is unchanged. Turning reload off cancels any pending load timer;
     * turning it on starts a load right away only if no ad is attached yet.
     */
    fun setReloadEnabled(enabled: Boolean) {
        if (autoReload == enabled) return
        autoReload = enabled
        if (!enabled) {
            loadTimer?.cancel()
            loadTimer = null
        }
        if (enabled && currentAd == null) {
            startLoad(1)
        }
    }
    
    protected fun attachAd(ad: MediationAd) {
        currentAd = ad
        ad.setListener(this)
        if (this is RewardedScreenAd) {
            (adRequest as ScreenAdRequest).format = AdFormat.REWARDED
        }
        // Built after the rewarded format is forced, so the tracker records REWARDED rather than
        // the request's earlier format.
        tracker = CasAdContent(ad, adRequest.format, adRequest.casId, adRequest.elapsedTime, loadMode)
    }

    protected abstract fun setAdActive(enabled: Boolean)

    /**
     * Only the current ad's expiry counts, and nothing happens while a load is running; otherwise
     * the ad is deactivated and then either reloaded or reported as EXPIRED.
     */
    override fun handleExpired(ad: MediationAd) {
        if (currentAd == ad) {
            val log = AdLog.isLoggable(this, Log.WARN)
            if (log) {
                AdLog.logMessage(this, "${ad.sourceName}: Ad Expired", Log.WARN)
            }
            if (!loading) {
                setAdActive(false)
                if (autoReload) {
                    startLoad(1)
                } else {
                    postError(AdError2.EXPIRED)
                }
            }
        }
    }
    
    final override val contextService: MediationContextService get() = AdServices.contextService
    
    final override val format: AdFormat get() = adRequest.format

    final override fun onAdClicked(ad: MediationAd) {
        tracker?.onClick(ad, this)
        AdExecutor.post(AdCallbackTask(this, ad, 0))
    }

    final override fun onAdShown(ad: MediationAd) {
        val current = tracker
        // Nothing is counted or dispatched unless the tracker accepts this display.
        if (current != null && current.onAdDisplayed(ad, this)) {
            // A display with no impression counted yet (flag 1 clear) is the screen ad's impression.
            if ((current.flags and 1) != 1) {
                (this as ScreenAd).onAdImpression(ad)
            }
            AdExecutor.post(CallbackDispatchTask(28, this, current))
        }
    }

    /** The ad reported that the user earned the reward. */
    open fun markRewardEligible(ad: MediationAd) {
    }

    /** The main adapter is initialized: its remote configuration may now be read. */
    open fun onInitialized(mainAdapter: MainAdAdapter) {
    }

    override fun prepareAdapter(mainAdapter: MainAdAdapter) {
        super.prepareAdapter(mainAdapter)
        // The hook runs here only when no wait for initialization is pending.
        if (!waitingForInit) onInitialized(mainAdapter)
    }

    /** The format of the next load. */
    open fun setFormat(format: AdFormat) {
        adRequest.format = format
    }

    /**
     * setFormat may be overridden, so the parent loads with whatever adRequest.format holds
     * afterwards, not necessarily the argument.
     */
    override fun loadAd(format: AdFormat) {
        setFormat(format)
        super.loadAd(adRequest.format)
    }

    /** The load ended without an ad. */
    open fun onAdLoadFailed(cause: AdError2) {
    }

    /** Reports a failed load to the owner of the ad. */
    open fun reportLoadError(error: AdError2) {
        onAdLoadFailed(error)
    }

    override fun onError(error: AdError2) {
        reportLoadError(error)
    }


    override fun onAdReward(ad: MediationAd) = markRewardEligible(ad)

    override fun onAdLoaded(request: MediationRequest, ad: MediationAd) {
        // Bidding ads go straight to the parent without being attached or tracked here.
        if (ad is BiddingAd) {
            super.onAdLoaded(request, ad)
            return
        }
        val liveAd = currentAd
        // A backfill ad with negative cost per mille never replaces a live ad with positive cost:
        // with a live ad at 1.5 and a new one at -1.0, the live ad is reported again instead.
        if (liveAd != null && ad.costPerMille < 0.0 && liveAd.costPerMille > 0.0) {
            if (AdLog.isLoggable(this, Log.DEBUG)) {
                AdLog.logMessage(this, "${ad.sourceName}: Skip back fill ad as live ad is applied", Log.DEBUG)
            }
            super.onAdLoaded(request, liveAd)
            return
        }
        // A different ad replaces the current one: the old one is deactivated before the new one
        // is attached and tracked.
        if (currentAd != ad) {
            setAdActive(false)
            attachAd(ad)
        }
        super.onAdLoaded(request, ad)
    }

    override fun onAdDismissed(ad: MediationAd) {
    }

    final override fun onAdExpired(ad: MediationAd) {
        AdExecutor.post(AdCallbackTask(this, ad, 1))
    }

    final override fun getActivity(ad: MediationAd): Activity? {
        val activity = AdServices.contextService.activity
        // Without a usable activity the ad is failed at once and null is returned, so callers must
        // handle null.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            onAdFailed(ad, AdError2(13, null))
            return null
        }
        return activity
    }

    final override fun onAdFailed(ad: MediationAd, error: AdError2) {
        tracker?.apply {
            flags = 19
            // The service event is sent only for error code 0, while the failure task below is
            // posted for every error.
            if (error.code == 0) {
                AdExecutor.execute(ServiceEvent(128, casId, format, source.sourceId, trackingId, error, creativeId))
            }
        }
        AdExecutor.post(AdTask(this, ad, error, 27))
    }


}
