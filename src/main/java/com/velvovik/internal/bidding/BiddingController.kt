/*
 * A bidding round asks each bid unit of one mediation controller for a bid, reuses cached bids
 * that still fit the request, and hands control back to the owner once all units have answered.
 * run starts the round. Units report through onUnitResult via the weak handler reference set in
 * init, and endRound lets only one caller finish the round. onWinner and onWinnerChanged then send
 * loss notices and give the winner its clearing price.
 */
package com.velvovik.internal.bidding

import ads.dispatch.CallbackDispatchTask
import android.util.Log
import logging.AdLog
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.mediation.MediationController
import com.velvovik.internal.mediation.ResponseHandler
import com.velvovik.internal.mediation.WaterfallUnit
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.sdk.base.AdExecutor
import java.lang.ref.WeakReference
import java.util.UUID

class BiddingController(
    val units: Array<BidBase>,
    var priority: Int
) : ResponseHandler, Runnable {

    var owner: MediationController? = null
    var running = false
    /** Where the next bidding pass starts. */
    var nextIndex = 0
    /** Set when this round's completion was handed on, so a round ends once. */
    private var ended = false

    init {
        for (i in units.indices) {
            units[i].responseHandlerRef.reference = WeakReference(this)
        }
    }

    override val logTag: String get() {
        return (owner?.logTag ?: "Unlinked") + " > Bidding"
    }

    override fun run() {
        val owner = owner ?: return
        val request = owner.currentRequest
        // Each skip path clears running and returns control to the owner's waterfall at once.
        if (request == null) {
            AdLog.logMessage(this, "Skipped with no load params", Log.DEBUG)
            running = false
            owner.requestWaterfallOrResolve()
            return
        }
        if (units.isEmpty()) {
            AdLog.logMessage(this, "Skip empty request", Log.VERBOSE)
            running = false
            owner.requestWaterfallOrResolve()
            return
        }
        if (priority != owner.priority) {
            AdLog.logMessage(this, "Skip low priority request", Log.VERBOSE)
            running = false
            owner.requestWaterfallOrResolve()
            return
        }
        if (request is MediationBannerAdRequest && (request as BannerAdRequest2).sizeIndex == 3) {
            AdLog.logMessage(this, "Skipped with no support THIN size banner", Log.DEBUG)
            running = false
            owner.requestWaterfallOrResolve()
            return
        }
        // A postponed run returns without clearing running or calling back the owner.
        if (request.unitId != "Core" && AdServices.shouldPostpone(this)) {
            AdLog.logMessage(this, "Flow was postponed", Log.VERBOSE)
            return
        }
        val auctionId = UUID.randomUUID().toString()
        ended = false
        for (unit in units) {
            if (unit.shouldSkip()) continue
            if (unit.isReady()) {
                // A ready bid that fits the request is kept and only raises the owner's floor; one
                // that no longer fits, as after a size change, is destroyed and requested again.
                if (request.isAssignableTo(unit.request)) {
                    unit.ad?.let {
                        if (AdLog.isLoggable(unit, Log.DEBUG)) {
                            AdLog.logMessage(
                                unit,
                                "${it.sourceName}: Cached Bid ${"$" + AdServices.priceFormat.format(unit.request.costPerMille)}",
                                Log.DEBUG
                            )
                        }
                    }
                    owner.assertNotLoading(unit, this)
                    owner.applyFloor(unit.request.costPerMille)
                    continue
                }
                AdLog.logMessage(unit, "The ad will be destroyed due to a change in the requested ad size.", Log.DEBUG)
                unit.destroyAd()
            }
            unit.requestBid(request, auctionId, owner.requestFloor)
            owner.assertNotLoading(unit, this)
        }
        // running is cleared only after every unit was asked, since isComplete returns false while
        // it is set; if every unit answered during the loop, run ends the round itself.
        running = false
        if (endRound()) {
            owner.requestWaterfallOrResolve()
        }
    }

    override val unitCount: Int get() = units.size

    override fun getUnit(index: Int): WaterfallUnit {
        return units[index]
    }

    override fun onUnitResult(task: WaterfallUnit, isInterrupted: Boolean) {
        val owner = owner ?: return
        owner.assertNotLoading(task, this)
        owner.applyFloor(task.request.costPerMille)
        // Results that arrive after the loop end the round through a task posted to AdExecutor
        // rather than through a direct call.
        if (endRound()) {
            AdExecutor.post(
                CallbackDispatchTask(
                    22,
                    owner,
                    task
                )
            )
        }
    }

    fun getBestUnit(): WaterfallUnit? {
        var bestUnit: WaterfallUnit? = null
        units.forEach {
            // The highest price among ready units wins, and a tie goes to the later unit: with
            // prices 1.0, 2.0 and 2.0 the third unit is returned.
            if (it.isReady() && (bestUnit == null || !(bestUnit.request.costPerMille > it.request.costPerMille))) {
                bestUnit = it
            }
        }
        return bestUnit
    }

    override fun onWinner(winner: WaterfallUnit) {
        val clearingPrice = winner.request.costPerMille
        val winSource = winner.sourceId
        units.forEach {
            // Every unit gets reason 103 with the winner's source and price, and
            // BidUnit.notifyLoss decides whether to drop its bid or keep it.
            it.notifyLoss(103, winSource, clearingPrice)
        }
    }

    override fun onWinnerChanged(winner: WaterfallUnit, second: WaterfallUnit?) {

        winner as BidBase
        // The clearing price is the highest of the second unit's price and each other ready unit's
        // price: with the winner at 3.0, the second at 1.5 and another ready unit at 2.0, the
        // result is 2.0 from that unit; with no second, it starts from 0.0 and source 33.
        var price = second?.request?.costPerMille ?: 0.0
        var winSource = second?.ad?.sourceId ?: 33
        units.forEach {
            if (it !== winner && it.isReady()) {
                val floor = it.request.costPerMille
                if (price < floor) {
                    price = floor
                    winSource = it.sourceId
                }
                it.notifyLoss(
                    102,
                    winner.sourceId,
                    winner.request.costPerMille
                )
            }
        }
        winner.winSource = winSource
        winner.clearingPrice = price
    }

    /** True for the first caller to find the round complete: bids answered at once end it once. */
    @Synchronized
    private fun endRound(): Boolean {
        if (ended || !isComplete()) return false
        ended = true
        return true
    }

    /**
     * The round is complete once run has finished its loop and no unit is left in state 10, the
     * pending state set by BidUnit.requestBid.
     */
    fun isComplete(): Boolean {
        if (running) {
            return false
        }
        units.forEach {
            if (it.state == 10) {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * BidUnit.onAdLoaded multiplies this by 60000 to set how long a cached bid stays usable.
         */
        const val MAX_EXPIRE_TIME = 5L // minutes
    }
}
