/*
 * Base for full-screen ads, built around one process-wide slot, currentScreenAd, for the ad on
 * screen, plus the shared dismissTime and currentUnit. A load that finishes while this ad is on
 * screen is parked in pendingAd and restored by the next startLoad. show logs a show event and
 * checks getRetryDelay, then either fails with code 11 or posts a ScreenShowTask. Impression,
 * completion and dismissal then pass through onAdImpression, a delayed close task from
 * onAdCompleted, and onAdDismissed, which releases the ad, calls the dismiss callback and may
 * reload.
 */
package com.velvovik.internal.content.screen

import ads.dispatch.CallbackDispatchTask
import com.velvovik.adapters.google.ActionRunnable
import errors.AdError as AdError2
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import ads.dispatch.ListNode
import android.app.Activity
import android.util.Log
import app.group.ui.AdContent
import app.screen.ScreenShowTask
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.content.AbstractContentAd
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import com.velvovik.sdk.base.AdUnit
import listeners.ListenerList
import logging.AdLog
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong

abstract class ScreenAd(
    format: AdFormat,
    casId: String
) : AbstractContentAd(null, ScreenAdRequest(format, casId)) {

    /**
     * An ad loaded while this instance was on screen; startLoad hands it to onAdLoaded once.
     */
    var pendingAd: MediationAd? = null
    /** When the ad on screen started to show; a show request waits on it for "screen_fail_after_sec". */
    var showTime: Long = 0

    var pendingTime: Long = 0
    /**
     * Whether the last show asked for activity mode; it sets the A or M show_mode field and
     * decides which show errors reach the callback.
     */
    var showedAsActivity = false
    var activityClass: Class<*>? = null
    var fallbackActivityClass: Class<*>? = null
    var adEventsListener: ListenerList? = null
    /**
     * release posts ActionRunnable 9 only while this list has a head.
     */
    val eventSet = ListenerList(13, false)

    val dismissCallback: AdContent?
        get() = (adRequest as ScreenAdRequest).dismissCallback

    final override fun startLoad(type: Int) {
        // Identity check: while this instance is the one on screen, a load is refused with error
        // 12 instead of replacing the displayed ad.
        if (currentScreenAd === this) {
            AdLog.log(
                this,
                "Ad load requested, but a screen ad is still being displayed. Please wait for the screen ad to be dismissed before loading a new one.",
                Log.WARN
            )
            postError(AdError2(12, "Ad load requested, but a screen ad is still being displayed"))
            return
        }
        val readyAd = currentAd
        // An unexpired ad that is already loaded is announced to listeners again, and no new
        // request is made.
        if (readyAd != null && !readyAd.isExpired) {
            AdLog.log(this, "Ad load requested, but an ad is already ready to be shown.", Log.DEBUG)
            onAdDisplayed(readyAd)
            return
        }
        val pending = pendingAd
        if (pending != null) {
            // Cleared before onAdLoaded so it is restored only once; onAdLoaded will not park it
            // again, because this instance is not on screen at this point.
            pendingAd = null
            if (AdLog.isLoggable(this, Log.VERBOSE)) {
                AdLog.log(this, "${pending.sourceName}: Restore as pending content", Log.VERBOSE)
            }
            onAdLoaded(adRequest, pending)
            return
        }
        // The last ad was shown or expired, so it no longer holds the loader as loaded.
        loaded = false
        super.startLoad(type)
    }

    override fun onAdDismissed(ad: MediationAd) {
        val requestRef = adRequest
        // Sets a global cooldown 10 s ahead; a dismissal at time t gives t + 10000 ms.
        AdServices.nextAllowedTime = System.currentTimeMillis() + 10000L
        // The slot must be empty before the reload below, because startLoad refuses a load and
        // onAdLoaded parks the ad while this is still currentScreenAd.
        currentScreenAd = null
        if (AdLog.isLoggable(this, Log.DEBUG)) {
            AdLog.log(this, "${ad.sourceName}: Closed", Log.DEBUG)
        }
        // release(false) queues destruction of the shown ad and, with the slot now empty, may
        // notify eventSet listeners.
        release(false)
        try {
            val callback = dismissCallback
            if (callback != null) {
                callback.onClosed()
            }
        } catch (t: Throwable) {
            AdLog.log(this, "On Ad Dismissed " + Log.getStackTraceString(t), Log.ERROR)
        }
        (requestRef as ScreenAdRequest).dismissCallback = null
        if (autoReload) {
            startLoad(1)
        }
    }

    fun onShowFailed(ad: MediationAd?, cause: AdError2) {
        val errorCode = cause.code
        if (ad != null) {
            if (AdLog.isLoggable(this, Log.ERROR)) {
                AdLog.log(this, "${ad.sourceName}: Show Failed: $cause", Log.ERROR)
            }
        } else {
            AdLog.log(this, "Show Failed: $cause", Log.ERROR)
        }
        val requestRef = adRequest as ScreenAdRequest
        // In activity mode, codes 1, 11, 12 and 13 skip the callback action; in every other case
        // the action runs and a throwable from it is logged.
        if (showedAsActivity) {
            when (errorCode) {
                1, 11, 12, 13 -> {
                    // In activity mode these codes do not reach the callback
                }
                else -> {
                    try {
                        dismissCallback?.action?.invoke()
                    } catch (t: Throwable) {
                        AdLog.log(this, "On Ad Failed To Show " + Log.getStackTraceString(t), Log.ERROR)
                    }
                }
            }
        } else {
            try {
                dismissCallback?.action?.invoke()
            } catch (t: Throwable) {
                AdLog.log(this, "On Ad Failed To Show " + Log.getStackTraceString(t), Log.ERROR)
            }
        }
        // Cleared on every path, so a later dismissal cannot call this show's callback.
        requestRef.dismissCallback = null
        // Event 8 records error_code and show_mode. It is tied to the content when both an ad and
        // a tracker exist, and otherwise only to the request format. A null event ends the method
        // here.
        val event = AdRequestFactory.createEvent(8, requestRef.casId) ?: return
        val params = event.payload as JsonWriter
        params.name("error_code")
        params.value(errorCode)
        params.name("show_mode")
        params.value(if (showedAsActivity) "A" else "M")
        val content = this.tracker
        if (ad != null && content != null) {
            event.logLoad(content, null)
        } else {
            event.logFormat(requestRef.format)
        }
        AdExecutor.execute(event)
    }

    override fun onAdLoadFailed(cause: AdError2) {
        val listeners = adEventsListener
        // next is read before each call, so a listener that unlinks itself does not end the walk,
        // and each listener's throwable is caught so the rest still run.
        if (listeners != null && listeners.head != null) {
            val event = when (this) {
                is InterstitialScreenAd -> AdType.Interstitial
                is RewardedScreenAd -> AdType.Rewarded
                else -> null
            }
            if (event != null) {
                var node = listeners.head
                while (node != null) {
                    val next = node.next
                    try {
                        (node.value as AdLoadCallback).onAdFailedToLoad(event, cause.message)
                    } catch (e: Throwable) {
                        Log.e("CAS", "From event", e)
                    }
                    node = next
                }
            }
        }
    }

    final override fun onAdLoaded(mediationRequest: MediationRequest, ad: MediationAd) {
        // A new ad must not replace the one on screen, so it is kept as pending; a second load in
        // that time overwrites the first.
        if (currentScreenAd === this) {
            pendingAd = ad
            if (AdLog.isLoggable(this, Log.VERBOSE)) {
                AdLog.log(this, "${ad.sourceName}: Saved as pending content during impression", Log.VERBOSE)
            }
        } else {
            super.onAdLoaded(mediationRequest, ad)
        }
    }

    final override fun onAdImpression(ad: MediationAd) {
        if (this === currentScreenAd) {
            val content = this.tracker
            if (content != null) {
                currentUnit?.cancel()
                currentUnit = null
                // Only when onShown accepts the impression are the CallbackDispatchTask (if a
                // dismiss callback exists) and impression event 9 sent.
                if (content.onShown(ad, this)) {
                    if (dismissCallback != null) {
                        AdExecutor.execute(CallbackDispatchTask(24, this, content))
                    }
                    val impressEvent = content.mainAdapterData.eventService.createEvent(9)
                    if (impressEvent != null) {
                        val params = impressEvent.payload as JsonWriter
                        params.name("show_mode")
                        params.value(if (showedAsActivity) "A" else "M")
                        impressEvent.logLoad(content, null)
                        AdExecutor.execute(impressEvent)
                    }
                }
            }
        }
    }

    final override fun onAdCompleted(ad: MediationAd) {
        // Flag 16 lets completion schedule a close only once per content, and a null tracker also
        // passes. The close runs 100 ms later as TASK_CLOSE and ends in onAdDismissed.
        if (this === currentScreenAd && tracker?.testAndSetFlag(16) != true) {
            AdExecutor.postDelayed(100, ScreenAdTask(this, ad, ScreenAdTask.TASK_CLOSE))
        }
    }

    /** A replaced ad is released; a screen ad has nothing to show again when reactivated. */
    override fun setAdActive(enabled: Boolean) {
        if (!enabled) release(true)
    }

    /** The loaded ad is ready: the listeners hear it. */

    override fun onContentLoaded(ad: MediationAd) = onAdDisplayed(ad)

    /** A click on the shown ad, after the click was counted. */
    fun onAdClicked() = AdLog.log(this, "Clicked", Log.DEBUG)

    /**
     * Reached both when a load finishes and when startLoad finds a ready ad. Each AdLoadCallback
     * gets onAdLoaded with the subtype's AdType, and other subclasses notify nobody.
     */
    fun onAdDisplayed(ad: MediationAd) {

        val listeners = adEventsListener
        if (listeners != null) {
            val event = when (this) {
                is InterstitialScreenAd -> AdType.Interstitial
                is RewardedScreenAd -> AdType.Rewarded
                else -> null
            }
            if (event != null) {
                var node = listeners.head
                while (node != null) {
                    val next = node.next
                    try {
                        (node.value as AdLoadCallback).onAdLoaded(event)
                    } catch (e: Throwable) {
                        Log.e("CAS", "From event", e)
                    }
                    node = next
                }
            }
        }
    }

    fun show(activity: Activity?, showAsActivity: Boolean) {
        if (activity != null) {
            // The activity is held weakly; release clears it.
            AdServices.contextService.showActivity = WeakReference(activity)
        }
        showedAsActivity = showAsActivity
        val event = AdRequestFactory.createEvent(
            7,
            (adRequest as ScreenAdRequest).casId
        )
        if (event != null) {
            event.logFormat(adRequest.format)
            val params = event.payload as JsonWriter
            params.name("show_mode")
            params.value(if (showedAsActivity) "A" else "M")
            AdExecutor.execute(event)
        }
        // For example, an interstitial dismissed 5 s ago with a 30 s interval gives 25000 ms,
        // logged as 25 seconds, if the service minimum is lower, and the show fails at once with
        // code 11.
        val delay = getRetryDelay()
        if (delay > 0) {
            AdLog.log(this, "Ad will be available in ${delay / 1000} seconds", Log.DEBUG)
            onShowFailed(null, AdError2(11, null))
        } else {
            AdExecutor.postDelayed(0, ScreenShowTask(3, this, true))
        }
    }

    /**
     * A null currentAd gives false, because null == false is false; any positive retry delay also
     * blocks the show.
     */
    fun isReadyToShow(): Boolean {
        return currentScreenAd !== this
                && currentAd?.isExpired == false
                && getRetryDelay() < 1
    }

    /**
     * keepAlive true, passed from setAdActive, skips the listener post. currentAd is cleared
     * before its destroy task is queued, so this method queues that ad only once.
     */
    open fun release(keepAlive: Boolean) {
        currentUnit?.cancel()
        currentUnit = null
        AdServices.contextService.showActivity = null
        val lastAd = currentAd
        if (lastAd != null) {
            currentAd = null
            AdExecutor.execute(ScreenAdTask(this, lastAd, ScreenAdTask.TASK_DESTROY))
        }
        if (!keepAlive && currentScreenAd == null && eventSet.head != null) {
            AdExecutor.post(ActionRunnable(this, 9))
        }
    }

    companion object {
        /**
         * These companion fields are shared by every ScreenAd instance, so at most one screen ad
         * holds the slot at a time.
         */
        val dismissTime = AtomicLong(0L)
        var currentScreenAd: ScreenAd? = null
        var currentUnit: AdUnit? = null
    }
}
