/*
 * Defines what one side of an auction must expose so a coordinator can walk its units by index and
 * report results back. Each finished unit arrives through onUnitResult. onWinner or
 * onWinnerChanged then tells the side whether it lost or won.
 */
package com.velvovik.internal.mediation

import com.velvovik.mediation.MediationLogger

/** One side of an auction (bidding or waterfall): its units and their results. */
interface ResponseHandler : MediationLogger {
    val unitCount: Int

    fun getUnit(index: Int): WaterfallUnit

    /** A unit finished loading, with or without an ad. */
    fun onUnitResult(task: WaterfallUnit, loaded: Boolean)

    /** This side lost to the winner of the other side. */
    fun onWinner(winner: WaterfallUnit)

    /** This side won with winner; previous is the best ready unit of the other side, if any. */
    fun onWinnerChanged(winner: WaterfallUnit, previous: WaterfallUnit?)
}
