/*
 * Tracks one MAX ad unit's load: the bridge that reports to MAX, the request in flight, the ad
 * received and the last error, all guarded by one lock. loadAd builds a request from MAX
 * parameters (bid-only flag, banner size, native options) and starts it with this adapter as
 * callback. If a request already exists, it replays the stored ad instead. onLoadFailed maps
 * errors to MAX errors. onAdLoaded rejects ads below the bridge price, turns a bid into a content
 * load through a copied request, or hands the ad to the bridge. AdapterRegistry later reads
 * bridge, loadedAd and keepLoadedAd to settle the unit.
 */
package com.velvovik.adapters.applovin.core

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import com.applovin.impl.sdk.utils.BundleUtils
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.velvovik.internal.bidding.BidBase
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.AdLoadCallback
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.AdFormat
import errors.AdError
import ads.AdSize
import tracking.AppLovinEvents
import logging.AdLog
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import org.json.JSONObject

class CoreAdapter : AdLoadCallback {

    /**
     * Guards bridge, loadedContent, loadedAd and lastError; the methods release it before calling
     * into the bridge, the request or ad loading.
     */
    val lock = ReentrantLock()

    var bridge: BaseAdapterBridge? = null
    /**
     * Non-null while a request exists for this unit; loadAd then reuses it rather than starting
     * another. It is cleared on failure and when a non-bidding ad is delivered.
     */
    var loadedContent: AdLoadRequest? = null
    /**
     * Holds an ad that was received but not handed to MAX, e.g. one below the floor, so a later
     * loadAd can replay it or AdapterRegistry can dispose of it.
     */
    var loadedAd: MediationAd? = null
    var keepLoadedAd = false
    var lastError: MaxAdapterError? = null

    /**
     * Reports INTERNAL_ERROR when the bridge already holds a delivered ad, so that ad is not
     * replaced; otherwise it reports the last load failure, or null.
     */
    val loadError: MaxAdapterError?
        get() = lock.withLock {
            if (bridge?.currentAd != null) {
                if (AdServices.isDebug()) {
                    AdLog.log(this, "(D) Skip load with ad already applied in bridge", Log.DEBUG)
                }
                MaxAdapterError.INTERNAL_ERROR
            } else lastError
        }

    /**
     * Falls back to a comma decimal separator, e.g. "1,5" fails the first parse and becomes 1.5;
     * anything still unparsable logs and yields null.
     */
    fun parseFloor(params: MaxAdapterResponseParameters): Double? {
        val placement = params.thirdPartyAdPlacementId
        return try {
            placement.toDouble()
        } catch (ignored: Throwable) {
            try {
                val fixed = placement.replace(',', '.')
                fixed.toDouble()
            } catch (ignored: Throwable) {
                AdLog.log(this, "Skip load with invalid floor: $placement", Log.WARN)
                null
            }
        }
    }

    fun loadAd(
        context: Context,
        translator: BaseAdapterBridge,
        params: MaxAdapterResponseParameters
    ) {
        // Locked manually so both paths below can unlock before calling onAdLoaded or logging and
        // loading.
        lock.lock()
        bridge = translator

        // A stored request means a load already ran or is running: the new bridge is attached so a
        // pending callback reaches it, and no second request starts.
        val content = loadedContent
        if (content != null) {
            val loaded = loadedAd
            lock.unlock()
            if (loaded != null) {
                // Replaying through onAdLoaded re-checks the stored ad against the new bridge's
                // price, e.g. a 2.0 CPM ad against a 3.0 price yields NO_FILL.
                onAdLoaded(content, loaded)
            }
            return
        }

        val format = translator.format
        val request = AdRequestFactory.createRequest(
            format,
            AdRequestFactory.currentCasId
        )
        // Stored before unlocking so a concurrent loadAd takes the reuse path.
        loadedContent = request
        AppLovinEvents.markRequestStart()

        lock.unlock()

        var message = "(D) Load ${format.label} ad ${params.adUnitId}" +
            "\nPlacement: ${params.thirdPartyAdPlacementId}" +
            "\nBid response: ${params.bidResponse?.take(50)}" +
            "\nServer: ${BundleUtils.toJSONObject(params.serverParameters)}"
        if (params.localExtraParameters.isNotEmpty()) {
            message += "\nLocal: ${JSONObject(params.localExtraParameters)}"
        }
        Log.d("CAS.AI_C", message)

        request.loadAdapter(33)
        // with_waterfall defaults to 1; any other value marks the request as bid only.
        if (params.customParameters.getInt("with_waterfall", 1) != 1) {
            request.setParameter(true, "cas_mediation_bid_only")
        }
        if (format.isBanner) {
            // The safe casts ignore extras that are not Int, and a zero or negative width falls
            // through to the fixed sizes.
            val adaptiveWidth = params.localExtraParameters?.get("adaptive_banner_width") as? Int
            if (adaptiveWidth != null && adaptiveWidth > 0) {
                val maxHeight = params.localExtraParameters?.get("inline_adaptive_banner_max_height") as? Int
                if (maxHeight != null && maxHeight > 0) {
                    // An inline adaptive banner uses the given width and maximum height as they
                    // are.
                    request.onValueChanged(AdSize(adaptiveWidth, maxHeight, 2))
                } else {
                    // Adaptive height derived from the width, limited to 15% of the screen height
                    val appContext = context.applicationContext ?: context
                    val adWidth = if (adaptiveWidth < 0) {
                        val windowManager = if (appContext is Activity) {
                            appContext.windowManager
                        } else {
                            appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        }
                        val metrics = DisplayMetrics()
                        windowManager.defaultDisplay.getMetrics(metrics)
                        (metrics.widthPixels / metrics.density).roundToInt()
                    } else {
                        // The width is raised to at least 320, e.g. 300 becomes 320.
                        max(adaptiveWidth, 320)
                    }
                    val resources: Resources? = (appContext.applicationContext ?: appContext).resources
                    val displayMetrics: DisplayMetrics? = resources?.displayMetrics
                    // Screen height in dp; when resources are unavailable it is 0 and the height
                    // stays at 50.
                    val screenHeight = if (resources != null && displayMetrics != null &&
                        resources.configuration != null
                    ) {
                        displayMetrics.heightPixels / displayMetrics.density
                    } else {
                        0.0f
                    }
                    var adHeight = 50
                    if (screenHeight != 0.0f) {
                        // The height limit is 15% of the screen capped at 90, e.g. a 640 dp screen
                        // gives min(90, 96) = 90.
                        val heightLimit = min(90, (screenHeight * 0.15f).roundToInt())
                        val scaledHeight = when {
                            adWidth > 655 -> (adWidth / 728.0f * 90).roundToInt()
                            adWidth > 632 -> 81
                            adWidth > 526 -> (adWidth / 468.0f * 60.0f).roundToInt()
                            adWidth > 432 -> 68
                            else -> (adWidth / 320.0f * 50).roundToInt()
                        }
                        // The result is clamped to the range 50 up to the limit, e.g. width 360
                        // gives 56 and width 728 on a 500 dp screen gives min(90, 75) = 75.
                        adHeight = max(min(scaledHeight, heightLimit), 50)
                    }
                    request.onValueChanged(AdSize(adWidth, adHeight, 1))
                }
            } else {
                // Without an adaptive width, a size id of 1 or 2 picks a fixed size; any other
                // value or a missing value gives the standard banner.
                val sizeId = params.localExtraParameters?.get("cas_banner_size_id") as? Int ?: 0
                request.onValueChanged(
                    when (sizeId) {
                        1 -> AdSize.LEADERBOARD
                        2 -> AdSize.MEDIUM_RECTANGLE
                        else -> AdSize.BANNER
                    }
                )
            }
        } else if (format == AdFormat.NATIVE) {
            // Native requests take the placement and mute flags from local extras only when they
            // have the expected type.
            val adChoicesPlacement = params.localExtraParameters?.get("admob_ad_choices_placement") as? Int
            if (adChoicesPlacement != null) {
                request.priority = adChoicesPlacement
            }
            val muted = params.localExtraParameters?.get("cas_mute") as? Boolean
            if (muted != null) {
                request.enabledFlag = muted
            }
        }

        // The callback is set before initAdapter so every result of this request reaches this
        // adapter.
        request.setCallback(this)
        request.initAdapter()
    }

    override fun onLoadFailed(request: MediationRequest, error: AdError) {
        // Codes 1, 3, 8 and 9 map to shared MAX errors; code 10 and all others wrap the original
        // code and message.
        val maxError = when (error.code) {
            1 -> MaxAdapterError.AD_EXPIRED
            3 -> MaxAdapterError.NO_FILL
            8 -> MaxAdapterError.TIMEOUT
            9 -> MaxAdapterError.NO_CONNECTION
            10 -> MaxAdapterError(
                MaxAdapterError.INVALID_CONFIGURATION,
                error.code,
                error.message
            )
            else -> MaxAdapterError(
                MaxAdapterError.INTERNAL_ERROR,
                error.code,
                error.message
            )
        }

        // Clearing loadedContent lets the next loadAd start a new request, and detaching the
        // bridge under the lock means this failure reaches it once.
        lock.lock()
        lastError = maxError
        loadedContent = null

        val translator = this.bridge
        this.bridge = null
        lock.unlock()

        translator?.onAdLoadFailed(maxError)
    }

    /**
     * Loader creation needs no handling here.
     */
    override fun onLoaderCreated(request: MediationRequest, loader: BidEventListener?) {}

    override val logTag: String
        get() = bridge?.logTag ?: "Bridge"

    override fun onAdLoaded(request: MediationRequest, ad: MediationAd) {
        lock.lock()
        // The ad is stored before the floor check, so an ad that is rejected stays available for
        // replay or for AdapterRegistry.
        loadedAd = ad

        val translator = this.bridge
        if (translator != null) {
            val floor = translator.price
            if (ad.costPerMille < floor) {
                lock.unlock()
                if (AdServices.isDebug()) {
                    AdLog.log(translator, "(D) Skip load ad bellow floor: $floor", Log.VERBOSE)
                }
                translator.onAdLoadFailed(MaxAdapterError.NO_FILL)
                this.bridge = null
                return
            }

            // A bid is not delivered itself: a copy of its request is pointed at the bid's source,
            // unit, price and markup and loaded with this adapter as callback, so the content
            // comes back through onAdLoaded.
            if (ad is BiddingAd) {
                loadedAd = null
                val biddingContent = if (ad is BidBase) {
                    ad.request.copy()
                } else {
                    (request as AdLoadRequest).copy()
                }

                with(biddingContent) {
                    loadAdapter(ad.sourceId)
                    unitId = ad.unitId
                    costPerMille = ad.costPerMille
                    markup = ad.bidResponse
                    setCallback(this@CoreAdapter)
                }
                loadedContent = biddingContent

                lock.unlock()
                if (AdServices.isDebug()) {
                    AdLog.log(translator, "(D) Select loaded bid and try load ad content", Log.DEBUG)
                }

                try {
                    ad.loadContent(biddingContent, 0.001, 5)
                } catch (e: Throwable) {
                    // If the bridge was detached in the meantime, the failure is not reported.
                    val logger = bridge ?: return
                    AdLog.log(logger, "Load ad content failed " + Log.getStackTraceString(e), Log.WARN)
                    logger.onAdLoadFailed(MaxAdapterError.INTERNAL_ERROR)
                    loadedContent = null
                    bridge = null
                }
                return
            }

            // With the ad on the bridge, AdapterRegistry.applyWinnerAd returns it and loadError
            // rejects further loads for this unit.
            translator.currentAd = ad
            loadedAd = null
            loadedContent = null

            if (!AdapterRegistry.sdkReady) {
                AdapterRegistry.sdk?.let {
                    AppLovinEvents.setSdkParameter("saf", "", it)
                    AppLovinEvents.setSdkParameter("saui", "", it)
                }
            }

            lock.unlock()
            if (AdServices.isDebug() && AdLog.isLoggable(translator, Log.DEBUG)) {
                AdLog.log(translator, ad.sourceName + ": (D) Loaded ad content", Log.DEBUG)
            }
            translator.onAdLoaded(request, ad)
        } else {
            lock.unlock()
            if (AdServices.isDebug()) {
                AdLog.log(this, "(D) Ad loaded but bridge is null", Log.WARN)
            }
        }
    }

}
