/*
 * Wraps one ad source in a waterfall: it holds the source's settings, its load request, the loaded
 * ad and a numeric state, and it serves as the request's load callback. Results arrive through
 * onAdLoaded and onLoadFailed. These update the ad, the error and a penalty end time stored on the
 * request, then report to the ResponseHandler held weakly in responseHandlerRef. The waterfall
 * uses shouldSkip and isReady to pass over a unit or use it. prepareToPresent hands out the ad and
 * keeps a SingleAd in state 11, so the unit is skipped until that ad is destroyed.
 */
package com.velvovik.internal.mediation

import android.util.Log
import com.velvovik.adapters.exchange.rendering.loading.WeakTaskHolder
import com.velvovik.internal.content.ContentException
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.services.ServiceEvent
import com.velvovik.mediation.api.AdLoadCallback
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.SingleAd
import com.velvovik.sdk.base.AdExecutor
import errors.AdError
import logging.AdLog

open class WaterfallUnit(
    val data: SourceSettings,
    val request: AdLoadRequest
) : AdLoadCallback {

    // The JVM names leave getCostPerMille, getSourceId and getSourceName to the bid units, which
    // are ads themselves.
    @get:JvmName("unitCostPerMille") @set:JvmName("unitCostPerMille")
    var costPerMille: Double
        get() = request.costPerMille
        set(value) {
            request.costPerMille = value
        }

    /**
     * Reads from the loaded ad when there is one, otherwise from the configured source; writing
     * while no ad is held has no effect.
     */
    @get:JvmName("unitSourceId") @set:JvmName("unitSourceId")
    var sourceId: Int
        get() = ad?.sourceId ?: data.source.id
        set(value) {
            ad?.sourceId = value
        }

    @get:JvmName("unitSourceName")
    val sourceName: String
        get() = ad?.sourceName ?: data.source.name

    var ad: MediationAd? = null

    // Load state code; values of 10 and above mean the unit is busy
    var state = 1
    /**
     * Cleared when a new load starts, in destroyAd and in prepareToPresent.
     */
    var lastError: AdError? = null

    /**
     * Waterfall's init fills this. If the handler has been collected, results are only logged as a
     * warning.
     */
    val responseHandlerRef = WeakTaskHolder(null)

    /**
     * Seconds used by the growing penalty for generic failures; -1 means not yet computed, and a
     * success or a null error sets it back to -1.
     */
    var penaltySec = -1

    val isInProgress: Boolean
        get() = state >= 10

    final override val logTag: String get() {
        val handler = responseHandlerRef.reference?.get() as ResponseHandler?
        return (handler?.logTag ?: "Unlinked") +
                " > " + data.getFullName()
    }

    /**
     * A null ad gives false, because null == false is false.
     */
    open fun isReady(): Boolean {
        return !isInProgress && ad?.isExpired() == false
    }

    fun shouldSkip(): Boolean {
        // A unit in state 11 is skipped only while its SingleAd is still alive; otherwise the ad
        // is destroyed and the unit becomes loadable again.
        if (state == 11) {
            val singleAd = ad
            if (singleAd !is SingleAd || singleAd.isDestroyed) {
                destroyAd()
                return false
            }
            if (AdLog.isEnabled(this, Log.VERBOSE)) {
                AdLog.log(this, singleAd.sourceName + ": Skipped as Single Ad in use", Log.VERBOSE)
            }
            return true
        }
        if (this.isInProgress) {
            return true
        }

        val time = request.penaltyEndTime
        // A penaltyEndTime of 0 means no penalty. For example, an end time 5000 ms from now skips
        // the unit and logs 5000.
        if (time == 0L)
            return false
        val penaltyTime = time - System.currentTimeMillis()
        if (penaltyTime <= 0L) {
            return false
        }

        AdLog.log(this, "Skipped with penalty $penaltyTime ms", Log.VERBOSE)
        return true
    }

    /**
     * Base error penalty in seconds from the source settings.
     * @return penalty as seconds.
     */
    open fun computePenalty(): Int {
        return data.source.config.getIntParameter(30, "floor_penalty_sec")
    }

    /**
     * Stores in request.penaltyEndTime the time until which shouldSkip passes over the unit. The
     * unit moves to state 2 unless it is in state 16, and a null error clears any penalty.
     */
    fun setErrorPenalty(error: AdError?, stopped: Boolean) {
        lastError = error
        if (state != 16) {
            state = 2
        }
        val request = request
        if (error == null) {
            request.penaltyEndTime = 0L
            penaltySec = -1
            return
        }

        request.penaltyEndTime = when (error.code) {
            1 -> 0L

            2, 6 ->
                System.currentTimeMillis() + 600_000

            8 ->
                System.currentTimeMillis() + (if (AdServices.settings.isTestMode()) 600_000 else 10_000)

            9 ->
                System.currentTimeMillis() + 10_000

            10 -> {
                AdExecutor.execute(ServiceEvent(
                    4,
                    request.casId,
                    request.format,
                    data.source.sourceId,
                    data.label,
                    error
                ))
                System.currentTimeMillis() + 600_000
            }

            else -> {
                // Stopped loads and ContentException always get 600 s. Other failures back off
                // from computePenalty, and a value of 0 means no penalty at all.
                if (stopped || error is ContentException) {
                    System.currentTimeMillis() + 600_000
                } else {
                    if (penaltySec == -1) {
                        penaltySec = computePenalty()
                    }
                    if (penaltySec == 0) {
                        0L
                    } else {
                        // The penalty grows by a third per failure with integer division, capped
                        // at 500. For example, starting from 30 it goes 40, 53, 70 and so on.
                        penaltySec = minOf(penaltySec + penaltySec / 3, 500)
                        System.currentTimeMillis() + penaltySec * 1000L
                    }
                }
            }
        }
    }

    override fun onAdLoaded(request: MediationRequest, ad: MediationAd) {
        // Through setErrorPenalty the unit also leaves state 10 for state 2, so it no longer
        // counts as busy. An ad that is this unit itself is not stored.
        setErrorPenalty(null, false)
        this.ad = if (ad === this) null else ad
        penaltySec = -1

        val handler = responseHandlerRef.reference?.get() as ResponseHandler?
        if (handler == null) {
            AdLog.log(this, "Response Handler not set", Log.WARN)
            return
        }
        handler.onUnitResult(this, true)
    }

    final override fun onLoadFailed(request: MediationRequest, error: AdError) {
        // Code 8 keeps the current ad; all other codes destroy it. destroyAd clears lastError, so
        // the penalty must be set afterwards for the error to remain.
        if (error.code != 8) {
            destroyAd()
        }
        setErrorPenalty(error, false)

        val handler = responseHandlerRef.reference?.get() as ResponseHandler?
        if (handler == null) {
            AdLog.log(this, "Response Handler not set", Log.WARN)
            return
        }
        handler.onUnitResult(this, false)
    }

    fun destroy() {
        destroyAd()
    }

    final override fun onLoaderCreated(request: MediationRequest, listener: BidEventListener?) {
        if (listener is SingleAd) {
            listener.isDestroyed = false
        }
        // Runs only for a unit still in state 10. The request is cancelled and then posted to
        // AdExecutor after the floor_timeout parameter, converted from seconds to milliseconds.
        if (state == 10) {
            val valueMillis = data.source.config
                .getIntParameter(10, "floor_timeout") * 1000
            val loadRequest = this.request
            loadRequest.cancel()
            AdExecutor.postDelayed(valueMillis, loadRequest)
        }
    }

    open fun destroyAd() {
        val ad = ad
        if (ad != null) {
            val mode = "Destroy " + if (ad is BiddingAd) "Bid" else "Ad"
            if (AdLog.isEnabled(this, Log.VERBOSE)) {
                AdLog.log(this, ad.sourceName + ": " + mode, Log.VERBOSE)
            }
            // The ad is detached before destroy, so a throwing destroy still leaves the unit
            // empty. The error is logged and not rethrown.
            this.ad = null
            try {
                ad.destroy()
            } catch (e: Throwable) {
                AdLog.log(this, "On Destroy ad " + Log.getStackTraceString(e), Log.ERROR)
            }
        }
        // Runs even when no ad is held, so any call resets the state, clears the error and cancels
        // the request.
        state = 2
        lastError = null
        request.cancel()

    }

    /**
     * Returns the current ad, possibly null, for display. A SingleAd stays attached in state 11.
     * Any other ad is detached, and the unit returns to state 2 so it can be reloaded.
     */
    open fun prepareToPresent(): MediationAd? {
        val ad = ad
        if (ad != null && AdLog.isEnabled(this, Log.VERBOSE)) {
            AdLog.log(this, ad.sourceName +
                    ": Prepare Ad to present", Log.VERBOSE)
        }
        if (ad is SingleAd) {
            state = 11
        } else {
            this.ad = null
            state = 2
        }
        lastError = null
        request.markup = null
        return ad
    }
}
