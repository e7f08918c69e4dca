/*
 * Provides the shared base for a waterfall unit that also acts as a bidding ad. It holds the bid's
 * expiry time, clearing price, winning source code, extras and a weakly held listener, and maps
 * the BiddingAd accessors onto the unit's own fields and its AdLoadRequest. Subclasses supply
 * requestBid, and failBid turns a numeric rejection reason into a log line, a loss notice and then
 * a load failure.
 */
package com.velvovik.internal.bidding

import android.util.Log
import errors.AdError as AdError2
import logging.AdLog
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.MediationExtras
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.mediation.WaterfallUnit
import com.velvovik.adapters.exchange.rendering.loading.WeakTaskHolder
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.AdExtras
import com.velvovik.mediation.core.MediationAd
import java.lang.ref.WeakReference

abstract class BidBase(
    data: SourceSettings,
    request: AdLoadRequest
) : WaterfallUnit(data, request), BiddingAd {

    /**
     * Absolute expiry in epoch milliseconds; the subclass's isReady treats 0 as no expiry, while
     * its isExpired treats 0 as already expired.
     */
    @JvmField
    var expireTime: Long = 0

    /**
     * Only ever raised by loadContent, so a lower price reported later does not overwrite a higher
     * one.
     */
    @JvmField
    var clearingPrice = 0.0

    @JvmField
    var extras: MediationExtras? = null

    @JvmField
    var winSource = 33

    /**
     * The listener is wrapped in a WeakReference, so getListener returns null once the listener
     * has been garbage collected.
     */
    @JvmField
    val listenerRef = WeakTaskHolder(null)

    abstract fun requestBid(
        mainRequest: AdLoadRequest,
        auctionId: String,
        costPerMille: Double
    )

    /**
     * Reasons 3, 7, 9 and 10 have fixed texts; any other reason is embedded, e.g. 12 gives
     * "Invalid bid with reason 12". The loss notice is sent with price 0.0 before the failure
     * reaches onLoadFailed with error code 0.
     */
    fun failBid(reason: Int) {
        val reasonText = when (reason) {
            3 -> "Invalid Bid response"
            7 -> "Missing ad markup"
            9 -> "Missing bid price"
            10 -> "Missing minimum data, or invalid currency"
            else -> "Invalid bid with reason " + reason
        }

        AdLog.log(this, "Failed: " + reasonText, Log.DEBUG)
        state = 2
        sendLossNotice(reason, 33, 0.0)
        val error = AdError2(0, reasonText)
        onLoadFailed(request, error)
    }

    /** Tells the unit's bid that it lost; a unit whose ad is the bid sends the notice itself. */
    open fun notifyLoss(reason: Int, winSource: Int, price: Double) {
        sendLossNotice(reason, winSource, price)
    }

    override fun sendLossNotice(reason: Int, winSource: Int, price: Double) {
        notifyLoss(reason, winSource, price)
    }

    override fun getSourceId(): Int = sourceId

    override fun setSourceId(sourceId: Int) {
        this.sourceId = sourceId
    }

    override fun getSourceName(): String = sourceName

    override fun getCostPerMille(): Double = costPerMille


    override fun setCostPerMille(costPerMille: Double) {
        this.costPerMille = costPerMille
    }

    /**
     * The penalty comes from the source config's bid_penalty_sec and defaults to 0 when it is not
     * set.
     */
    override fun computePenalty(): Int {
        return data.source.config.getIntParameter(0, "bid_penalty_sec")
    }

    override fun getBidResponse() = request.markup

    /**
     * Returns this unit only while isReady holds, so callers get null for a bid with no markup or
     * one that has expired.
     */
    override fun prepareToPresent(): MediationAd? {
        return if (isReady()) this
        else null
    }

    override fun getCreativeId(): String? {
        return ad?.getCreativeId()
    }

    override fun setCreativeId(creativeId: String?) {
        ad?.setCreativeId(creativeId)
    }

    override fun getUnitId(): String {
        return request.unitId
    }

    override fun setUnitId(value: String) {
        request.unitId = value
    }

    /**
     * This is the plain negation of isReady; BidRequest replaces it with a check that fires no
     * notices.
     */
    override fun isExpired(): Boolean {
        return !isReady()
    }

    override fun getExtras(): AdExtras? {
        return extras
    }

    override fun setExtras(extras: AdExtras?) {

        // A null value passes the cast, but a non-null AdExtras that is not a MediationExtras
        // throws ClassCastException.
        this.extras = extras as MediationExtras?
    }

    override fun getListener(): MediationAdListener? {
        return listenerRef.reference?.get() as MediationAdListener?
    }

    override fun setListener(listener: MediationAdListener?) {
        listenerRef.reference = WeakReference(listener)
    }
}
