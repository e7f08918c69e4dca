/*
 * Sits between LevelPlay's adapter listeners and a core MediationAd. The load listener and content
 * are volatile, so a write on one thread is seen on others. The show listener set by show()
 * receives all later ad events. show() runs the ad on the UI thread through an AdTask, and
 * onAdShown reports opened and success once. Clicks go to the show listener, or else to a banner
 * load listener. destroy() drops both listeners and destroys the ad unless it is a core ad.
 */
package com.velvovik.adapters.ironsource.core

import ads.dispatch.AdTask
import android.app.Activity
import android.util.Log
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.MediationContextService
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationScreenAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import errors.AdError
import logging.AdLog

/**
 * One LevelPlay load of the custom adapter: it waits in its bridge for a core ad at or above its
 * floor, then tells LevelPlay the ad's load and show events.
 */
class IronSourceTranslator(
    override val format: AdFormat,
    val floor: Double,
    /** LevelPlay's load listener; null once the load was dropped. */
    @Volatile var listener: AdapterAdListener?
) : MediationAdListener {
    /** The ad delivered to this load, or null before. */
    @Volatile
    var content: MediationAd? = null

    /** True when the bridge served this load the ad of an earlier one, which owns it. */
    var isCoreAd = false

    private var showListener: AdapterAdInteractionListener? = null
    private var opened = false

    override val logTag: String
        get() = "${format.label} > Bridge $floor"

    override val contextService: MediationContextService
        get() = AdServices.contextService

    /** Shows the screen ad (AdTask case 23) with this as its listener; a throw is a show failure. */
    fun show(listener: AdapterAdInteractionListener) {
        showListener = listener
        val ad = content as? MediationScreenAd
        // Non-screen ads such as banners also fail here with NOT_READY, because the cast yields
        // null.
        if (ad == null) {
            listener.onAdShowFailed(AdError.NOT_READY.code, AdError.NOT_READY.message)
            return
        }
        AdExecutor.runOnUiThread(AdTask(ad, this, listener, 23))
    }

    fun destroy() {
        listener = null
        showListener = null
        val ad = content
        // Cleared before destroying, so a later show() finds nothing and fails with NOT_READY.
        content = null
        // A core ad belongs to an earlier load, so only this load's own ad is destroyed.
        if (!isCoreAd) ad?.destroy()
    }

    /** LevelPlay hears of the show once, at the ad's shown or impression event, whichever comes first. */
    override fun onAdShown(ad: MediationAd) {
        // opened is never reset, so shown and impression together report a single show per
        // translator, in either order.
        if (opened) return
        opened = true
        showListener?.onAdOpened()
        showListener?.onAdShowSuccess()
    }

    override fun onAdImpression(ad: MediationAd) = onAdShown(ad)

    override fun onAdClicked(ad: MediationAd) {
        // Before show(), when showListener is null, the click reaches the load listener only if it
        // is a BannerAdListener.
        showListener?.onAdClicked() ?: (listener as? BannerAdListener)?.onAdClicked()
    }

    override fun onAdReward(ad: MediationAd) {
        (showListener as? RewardedVideoAdListener)?.onAdRewarded()
    }

    override fun onAdDismissed(ad: MediationAd) {
        showListener?.onAdClosed()
    }

    override fun onAdFailed(ad: MediationAd, error: AdError) {
        // A failure before show() has no listener to hear it, so it is dropped.
        showListener?.onAdShowFailed(error.code, error.message)
    }

    override fun getActivity(ad: MediationAd): Activity? {
        val activity = AdServices.contextService.activity
        // The failure is reported first, and null is still returned to the ad.
        if (activity == null) onAdFailed(ad, AdError(13, null))
        return activity
    }
}
