/*
 * Runs one ad load by combining a bidding handler and a waterfall handler and picking the
 * higher-priced ready unit. startWork stores the request and calls startRequest, which raises the
 * price floor, starts bidding and sometimes the waterfall. requestWaterfallOrResolve and
 * resolveAds wait until both handlers are done and then deliver either a winner or the
 * highest-coded error. currentRequest is the shared state: it stays set through retries and is
 * cleared just before the result callback. priority counts how many more load rounds may run after
 * a round with no ad.
 */
package com.velvovik.internal.mediation

import android.util.Log
import com.velvovik.adapters.exchange.rendering.loading.WeakTaskHolder
import com.velvovik.internal.bidding.BiddingController
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.MediationLogger
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationRequestListener
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import errors.AdError
import logging.AdLog

class MediationController(
    val format: AdFormat,
    val bidding: BiddingController,
    val waterfall: Waterfall,
    var priority: Int,
    val waterfallMode: Boolean
) : MediationLogger,
    MediationRequestListener {

    var currentRequest: AdLoadRequest? = null
    var biddingOnly = false
    val loadingState = WeakTaskHolder(null)
    var requestFloor = 0.0

    override val logTag: String get() {
        return currentRequest?.logTag ?: format.label
    }

    /**
     * The floor only rises. For example, a floor of 1.0 followed by prices 0.5 and 2.0 ends at
     * 2.0.
     */
    fun applyFloor(price: Double) {
        if (requestFloor < price) {
            requestFloor = price
            AdLog.log(this, "Apply request floor $price", Log.VERBOSE)
        }
    }

    override fun startWork(request: MediationRequest) {
        // A request of any other type fails this cast with ClassCastException.
        request as AdLoadRequest
        applyFloor(request.costPerMille)
        // Bidding-only mode needs both at least one bidding unit and the request parameter to be
        // present.
        biddingOnly = bidding.units.isNotEmpty()
                && request.getParameter("cas_mediation_bid_only") != null
        if (biddingOnly) {
            AdLog.log(this, "Request use Bidding Only mode", Log.DEBUG)
        }
        currentRequest = request
        startRequest()
    }

    fun startRequest() {
        if (currentRequest == null) return
        // In bidding-only mode, priority is spent in one step and bidding restarts from index 0.
        if (priority > 0) {
            if (biddingOnly) {
                bidding.nextIndex = 0
                priority = 0
            } else {
                AdLog.log(this, "Begin request with priority $priority", Log.VERBOSE)
            }
        }
        bidding.getBestUnit()?.let { applyFloor(it.request.costPerMille) }
        if (!biddingOnly) {
            waterfall.findReadyUnit()?.let { applyFloor(it.request.costPerMille) }
            // Without waterfallMode, the waterfall is started later through
            // requestWaterfallOrResolve.
            if (waterfallMode) requestWaterfall()
        }
        bidding.owner = this
        if (bidding.isComplete()) {
            AdLog.log(bidding, "Begin request", Log.VERBOSE)
            bidding.running = true
            AdExecutor.execute(bidding)
        }
    }

    // Requests the waterfall when it was not started together with bidding
    fun requestWaterfallOrResolve() {
        if (!biddingOnly && !waterfallMode) {
            requestWaterfall()
            return
        }
        resolveAds()
    }

    fun requestWaterfall() {
        waterfall.loader = this
        // When the waterfall has run past its end, it starts again from half of stopIndex. For
        // example, stopIndex 6 gives index 3, and stopIndex -1 gives 0 because integer division
        // truncates.
        if (waterfall.nextIndex >= waterfall.units.size) {
            waterfall.nextIndex = waterfall.stopIndex / 2
            AdLog.log(waterfall, "Begin request from place ${waterfall.nextIndex}", Log.VERBOSE)
        }
        AdExecutor.execute(waterfall)
    }

    fun decreasePriority(force: Boolean): Boolean {
        if (priority <= 0) return false

        // For example, priority 3 becomes 2, while priority 100 or a forced call drops straight to
        // 0. Reaching 0 moves both handlers back to their first units.
        priority = if (force || priority == 100) 0 else priority - 1
        if (priority == 0) {
            if (waterfall.stopIndex >= 0) {
                waterfall.stopIndex = 0
            }
            bidding.nextIndex = 0
        }
        return true
    }

    fun applyErrorPenalty(handler: ResponseHandler, sourceId: Int, error: AdError) {
        // Every unit from the failing source is destroyed and penalised, not only the first match.
        for (index in 0 until handler.unitCount) {
            val unit = handler.getUnit(index)
            if (unit.data.source.id == sourceId) {
                unit.destroyAd()
                unit.setErrorPenalty(error, true)
                assertNotLoading(unit, handler)
                AdLog.log(unit, "Ad Unit get penalty with error: $error", Log.WARN)
            }
        }
    }

    fun assertNotLoading(unit: WaterfallUnit, handler: ResponseHandler) {
        // Loading state holder is expected to be empty here
        if (loadingState.reference?.get() != null) {
            throw ClassCastException()
        }
    }

    fun resolveAds() {
        val units = waterfall.units
        val requests = bidding.units

        if (!bidding.isComplete()) {
            AdLog.log(bidding, "Waiting for completion", Log.DEBUG)
            return
        }
        // Bidding-only requests never wait on the waterfall.
        if (!biddingOnly && waterfall.nextIndex < units.size) {
            AdLog.log(waterfall, "Waiting for completion", Log.DEBUG)
            return
        }

        val request = currentRequest
        // This also covers a null currentRequest, and finishes the request without an ad.
        if (request?.getCallback() == null) {
            AdLog.log(this, "Ad Container is not exist", Log.DEBUG)
            currentRequest = null
            request?.finishRequest(null, null)
            return
        }

        var winnerUnit = bidding.getBestUnit()

        var loserUnit = if (biddingOnly) null else waterfall.findReadyUnit()
        var winSource: ResponseHandler = bidding
        var loseSource: ResponseHandler = waterfall

        // Waterfall wins if bidding has no ad or a lower price
        if (winnerUnit == null
            || (loserUnit != null && winnerUnit.request.costPerMille < loserUnit.request.costPerMille)
        ) {
            winSource = waterfall
            loseSource = bidding

            val biddingUnit = winnerUnit
            winnerUnit = loserUnit
            loserUnit = biddingUnit
        }

        // Clear the floor of the finished request
        requestFloor = 0.0

        // Set winner ad for publisher if found
        if (winnerUnit != null) {
            AdLog.log(this, "Ads status: Loaded", Log.DEBUG)
            // A forced decrease sets priority to 0, so the next load starts a fresh round.
            decreasePriority(true)
            val winnerAd = winnerUnit.prepareToPresent() ?: run {
                AdLog.log(this, "Win unit return null from free ad", Log.ERROR)
                // Resolving runs again instead of reporting an error.
                resolveAds()
                return
            }

            // Notify the losing handler
            if (loserUnit != null) {
                val loserAd = loserUnit.ad
                if (loserAd != null && AdLog.isEnabled(loseSource, Log.DEBUG)) {
                    val price = AdServices.priceFormat.format(loserUnit.request.costPerMille)
                    AdLog.log(loseSource, "${loserAd.getSourceName()}: Loss with $$price", Log.DEBUG)
                }
                loseSource.onWinner(winnerUnit)
            }

            // Notify the winning handler
            if (AdLog.isEnabled(winSource, Log.DEBUG)) {
                val price = AdServices.priceFormat.format(winnerAd.getCostPerMille())
                AdLog.log(winSource, "${winnerAd.getSourceName()}: Won with $$price", Log.DEBUG)
            }
            winSource.onWinnerChanged(winnerUnit, loserUnit)

            // Cleared before the publisher callback, and any exception from that callback is only
            // logged.
            currentRequest = null
            try {
                request.onAdLoaded(winnerAd, winnerUnit.request)
            } catch (e: Throwable) {
                 AdLog.log(this, "On Load success callback failed ${Log.getStackTraceString(e)}", Log.ERROR)
            }
        } else {
            // Resolve main error from request groups
            var error = AdError(0, null)
            for (unit in requests) {
                val lastError = unit.lastError
                if (lastError != null && error.code < lastError.code) error = lastError
            }
            for (unit in units) {
                val lastError = unit.lastError
                if (lastError != null && error.code < lastError.code) error = lastError
            }

            // Retry load while some priority is left
            if (decreasePriority(false)) {
                // currentRequest is still set, so startRequest runs another round for the same
                // request.
                startRequest()
                return
            }

            // Notify failed response
            if (AdLog.isEnabled(this, Log.DEBUG)) {
                AdLog.log(this, "Ads status: $error", Log.DEBUG)
            }
            val localRequest = currentRequest
            if (localRequest != null) {
                currentRequest = null
                localRequest.onError(error)
            }
        }
    }
}
