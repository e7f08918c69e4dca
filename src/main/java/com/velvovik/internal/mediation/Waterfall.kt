/*
 * Runs an ordered chain of ad units one at a time for a linked MediationController. Each run call
 * walks forward from nextIndex and skips units that are below the controller's priority, skipped
 * or penalised. The walk stops at a price floor or at a ready unit, or it starts one load and
 * returns. The unit reports its result through onUnitResult, which may advance nextIndex and posts
 * run again to AdExecutor. When the walk ends, logUnitStates moves nextIndex back to the end and
 * asks the controller to resolve ads. Until loader is set, run and onUnitResult return at once.
 */
package com.velvovik.internal.mediation

import android.util.Log
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.sdk.base.AdExecutor
import errors.AdError
import logging.AdLog
import java.lang.ref.WeakReference

class Waterfall(
    val units: Array<WaterfallUnit>,
    startImmediately: Boolean
) : Runnable, ResponseHandler {

    /**
     * While this is null, run and onUnitResult do nothing and logTag reads Unlinked.
     */
    var loader: MediationController? = null
    /**
     * Index of the unit that run examines next. It starts at units.size, so no unit is tried until
     * it is lowered, and logUnitStates puts it back there.
     */
    var nextIndex = units.size
    /**
     * A negative value turns off stop tracking. While tracking, run records here the index of a
     * ready unit it stops at, and resets the value to 0 once the walk passes the last unit.
     */
    var stopIndex = if (startImmediately) 0 else -1

    init {
        // Each unit reports back through a weak reference, so the units do not keep the waterfall
        // alive.
        for (unit in units) {
            unit.responseHandlerRef.reference = WeakReference(this)
        }
    }

    /**
     * Earlier units win because the scan is in array order; the result is null when no unit is
     * ready or the array is empty.
     */
    fun findReadyUnit(): WaterfallUnit? {
        for (i in units.indices) {
            val unit = units[i]
            if (unit.isReady()) {
                return unit
            }
        }
        return null
    }

    /**
     * Ends a pass: moving nextIndex to the end stops further loads until it is lowered. Then
     * resolveAds runs whether or not verbose logging is on.
     */
    fun logUnitStates(controller: MediationController) {
        nextIndex = units.size

        if (AdLog.isEnabled(this, Log.VERBOSE) && units.isNotEmpty()) {
            // One character per unit describing its state
            AdLog.log(this, buildString {
                for (unit in units) {
                    // Builds one character per unit. For example, states 1, 10 and 16 print as
                    // _~>; any other state prints + if ready, * if it has no error, and -
                    // otherwise.
                    append(when (unit.state) {
                        1, 15 -> '_'
                        10 -> '~'
                        16 -> '>'
                        else -> if (unit.isReady()) '+' else if (unit.lastError == null) '*' else '-'
                    })
                }
            }, Log.VERBOSE)
        }
        controller.resolveAds()
    }

    override val logTag: String get() {
        return (loader?.logTag ?: "Unlinked") + " > Waterfall"
    }

    /**
     * A loaded bidding ad is rejected with error 10 and destroyed; any other loaded ad raises the
     * controller's floor to its price. A failed load advances nextIndex only when the failing unit
     * is the one at nextIndex, so a late failure from another unit does not skip the current one.
     */
    override fun onUnitResult(task: WaterfallUnit, loaded: Boolean) {
        val loader = loader ?: return
        // Captured before nextIndex changes. For example, with 3 units and unit 2 failing,
        // nextIndex becomes 3 but index is 2, so run is posted once more and ends the pass.
        val index = nextIndex
        if (loaded) {
            val ad = task.ad
            if (ad is BiddingAd) {
                val error = AdError(10, "Bid Ad not supported in the processing")
                val message = error.toString()
                if (AdLog.isEnabled(task, Log.ERROR)) {
                    AdLog.log(task, ad.sourceName + ": " + message, Log.ERROR)
                }
                task.destroyAd()
                // Error code 10 takes the branch in setErrorPenalty that posts a service event and
                // blocks the unit for 600 000 ms.
                task.setErrorPenalty(error, true)
                loader.assertNotLoading(task, this)
            } else {
                loader.applyFloor(task.request.costPerMille)
            }
        } else if (index < units.size && units[index] === task) {
            nextIndex = index + 1
            loader.assertNotLoading(task, this)
        }

        if (index < units.size) {
            AdExecutor.post(this)
        }
    }

    override fun onWinner(winner: WaterfallUnit) {
    }

    override fun onWinnerChanged(winner: WaterfallUnit, previous: WaterfallUnit?) {
    }

    override val unitCount: Int
        get() = units.size

    override fun getUnit(index: Int): WaterfallUnit {
        return units[index]
    }

    override fun run() {
        val controller = loader ?: return
        val request = controller.currentRequest
        // With no current request nothing can load, so the pass ends and the controller resolves
        // whatever is ready.
        if (request == null) {
            AdLog.log(this, "Skipped with no load params", Log.DEBUG)
            logUnitStates(controller)
            return
        }
        // Requests whose unitId is Core are never postponed. For other requests nextIndex is left
        // unchanged, so a later run resumes at the same unit.
        if (request.unitId != "Core" && AdServices.shouldPostpone(this)) {
            AdLog.log(this, "Request was postponed", Log.VERBOSE)
            return
        }

        while (nextIndex < units.size) {
            val unit = units[nextIndex]
            val network = unit.data
            val unitRequest = unit.request

            if (network.level < controller.priority) {
                nextIndex++
                continue
            }

            val floor = controller.requestFloor
            // The first unit priced below a positive floor ends the walk, so no later unit is
            // tried. For example, a floor of 2.0 stops at a unit priced 1.5, while a floor of 0 or
            // less disables the check.
            if (floor > 0 && unitRequest.costPerMille < floor) {
                AdLog.log(this, "Skipped with floor $floor", Log.DEBUG)
                break
            }
            // State 10 is set below when a load starts, so a unit in that state already has a load
            // in flight and run waits for its result.
            if (unit.state == 10)
                return
            if (unit.shouldSkip()) {
                nextIndex++
                continue
            }
            // A ready ad that cannot serve the current request is destroyed and the unit falls
            // through to be reloaded. A matching ad ends the walk and raises the floor to its
            // price.
            if (unit.isReady()) {
                if (!request.isAssignableTo(unitRequest)) {
                    AdLog.log(unit, "The ad will be destroyed due to a change in the requested ad size.", Log.DEBUG)
                    unit.destroyAd()
                } else {
                    controller.assertNotLoading(unit, this)
                    controller.applyFloor(unitRequest.costPerMille)
                    if (stopIndex >= 0) stopIndex = nextIndex
                    break
                }
            }

            if (unit.state != 10) {
                // State 10 is set before initAdapter, so a repeated run returns at the check above
                // instead of starting a second load. The request takes the current parameters and
                // this unit as its callback.
                unit.lastError = null
                unit.ad = null
                unit.state = 10
                unitRequest.copyFrom(request)
                unitRequest.setCallback(unit)

                unitRequest.initAdapter()
            }

            controller.assertNotLoading(unit, this)
            return
        }
        // Reached only after the loop exits, either by break or by passing the last unit;
        // stopIndex resets only in the latter case.
        if (stopIndex >= 0 && nextIndex >= units.size) {
            stopIndex = 0
        }
        logUnitStates(controller)
    }
}
