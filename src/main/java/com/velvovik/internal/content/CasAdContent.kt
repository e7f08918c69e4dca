/*
 * Holds the state of one loaded ad for a CAS id and turns the ad's callbacks into events, billing
 * and counters. Construction needs a main adapter for the id. It copies revenue and network
 * details from the ad, puts the ad in AdServices.adQueue with an expiry time and posts a load
 * event. Later callbacks share the bit set in flags, so the event or billing work for shown,
 * displayed, clicked and billed runs at most once per instance. onShown refreshes the details
 * until the ad is billed and may bill at once. onBidUpdate freezes or refreshes the price, runs
 * BillingTask, updates the global impression counters and passes the ad to adQueue.pop.
 */
package com.velvovik.internal.content

import android.util.Log
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.main.BillingTask
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.services.ExpiringAd
import com.velvovik.internal.services.ServiceEvent
import com.velvovik.internal.JsonWriter
import com.velvovik.internal.mediation.MediationRegistry
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import com.bumptech.glide.NetworkCatalog
import com.velvovik.internal.main.MainAdapterBinding
import logging.AdLog
import org.json.JSONArray
import kotlin.math.roundToLong

/**
 * latency and loadMode are used only by the load event posted from init.
 */
class CasAdContent(
    ad: MediationAd,
    val format: AdFormat,
    val casId: String,
    latency: Long,
    loadMode: Int
) {
    /**
     * This is declared before the init block, so it is already set when init calls updateRevenue,
     * which reads its group; construction fails with IllegalArgumentException when no main adapter
     * exists for casId.
     */
    val mainAdapterData: MainAdapterBinding = AdRequestFactory.getMainAdapter(casId)?.binding
        ?: throw IllegalArgumentException("Required Main ad adapter for CAS Id `$casId` is not created yet")

    /**
     * updateFromExtras replaces this with either the source from the extras or a catalog lookup by
     * ad.sourceId.
     */
    var source: MediationRegistry = MediationRegistry.unknown
    var trackingId: String? = null
    var networkName: String = "cas"
    /**
     * getDisplayName appends this to source.name; it is only set for sourceId 30 tracking ids that
     * contain no 'x'.
     */
    var namePrefix: String? = null

    var unitId = ad.unitId
    var creativeId = ad.creativeId

    var revenue = 0.0
    /**
     * Holds the raw cost per mille from the last updateRevenue call, or 0 for a negative cost;
     * onBidUpdate compares the new price against it.
     */
    var lastCostPerMille = 0.0
    var revenuePrecision = ad.revenuePrecision

    var flags = 0 // Bits: 1 shown, 2 billed, 4 rewarded, 8 clicked, 16 completed, 32 displayed

    init {
        updateRevenue(ad)
        updateFromExtras(ad)

        // Track the ad for 3 hours
        val adQueue = AdServices.adQueue
        val expiringAd = ExpiringAd(ad, System.currentTimeMillis() + 10800000)
        synchronized(adQueue.lock) {
            adQueue.ads.add(expiringAd)
        }

        // The load event carries the latency and, for loadMode 0 to 3, a one-letter load_mode; any
        // other mode leaves load_mode out, and a null from createEvent sends nothing.
        mainAdapterData.eventService.createEvent(2)
            ?.apply {
                logLoad(this@CasAdContent, null)
                (payload as JsonWriter).name("latency")
                payload.value(latency)
                when (loadMode) {
                    0 -> "M"
                    1 -> "A"
                    2 -> "R"
                    3 -> "I"
                    else -> null
                }?.let {
                    payload.name("load_mode")
                    payload.value(it)
                }
                AdExecutor.execute(this)
            }
    }

    /**
     * The source from the extras is kept only when its sourceId matches the ad's. Otherwise the
     * source is looked up by id and trackingId and namePrefix are cleared, while networkName keeps
     * the value just copied.
     */
    fun updateFromExtras(ad: MediationAd) {
        val extras = ad.extras as? MediationExtras
        if (extras != null) {
            val trackingId = extras.unitLabel
            this.trackingId = trackingId
            networkName = extras.mediation
            if (ad.sourceId == 30 && !trackingId.contains('x')) {
                // Prefix is the upper-cased leading letters of the tracking id
                for (i in trackingId.indices) {
                    // For example, "abc12" stops at index 3 and gives "ABC", and a leading
                    // non-letter gives null; an all-letter id never breaks, so namePrefix is left
                    // as it was.
                    if (!Character.isLetter(trackingId[i])) {
                        namePrefix = if (i == 0) null else trackingId.substring(0, i).uppercase()
                        break
                    }
                }
            }

            if (ad.sourceId == extras.source.sourceId) {
                source = extras.source
                return
            }
        }
        source = NetworkCatalog.findById(ad.sourceId)
        trackingId = null
        namePrefix = null
    }

    // Returns true when the flag was already set, otherwise sets it.
    fun testAndSetFlag(add: Int): Boolean {
        // With several bits it returns true only when all of them are set: flags 1 with add 3
        // returns false and leaves flags at 3.
        if ((flags and add) == add) {
            return true
        }
        flags = flags or add
        return false
    }

    // Returns false when the ad was already shown.
    fun onShown(ad: MediationAd, debugUnit: MediationAdListener): Boolean {
        if (testAndSetFlag(1)) return false

        // Until billing (bit 2), the shown ad's ids, precision, revenue and extras replace the
        // load-time values; once billed they stay frozen.
        if ((flags and 2) != 2) {
            unitId = ad.unitId
            creativeId = ad.creativeId
            revenuePrecision = ad.revenuePrecision

            updateRevenue(ad)
            updateFromExtras(ad)
        }

        val message = "Shown creative ${ad.creativeId} "
        if (AdLog.isEnabled(debugUnit, Log.DEBUG)) AdLog.log(debugUnit, "${ad.sourceName}: $message", Log.DEBUG)

        // An irld_on_show value of 1 bills on show; bit 2 inside onBidUpdate keeps a later bid
        // update from billing again.
        if (source.config.getIntParameter(0, "irld_on_show") == 1) {
            onBidUpdate(ad, debugUnit)
        }
        return true
    }

    // Returns false when the display was already counted.
    fun onAdDisplayed(ad: MediationAd, debugUnit: MediationAdListener): Boolean {
        if (testAndSetFlag(32)) return false
        if (AdLog.isEnabled(debugUnit, Log.DEBUG)) AdLog.log(debugUnit, "${ad.sourceName}: Displayed", Log.DEBUG)
        return true
    }

    fun onClick(ad: MediationAd, debugUnit: MediationAdListener) {
        if (AdLog.isEnabled(debugUnit, Log.DEBUG)) AdLog.log(debugUnit, "${ad.sourceName}: Click", Log.DEBUG)

        // Every click is logged, but only the first one posts the click event.
        if (testAndSetFlag(8)) return

        mainAdapterData.eventService.createEvent(4)
            ?.apply {
                logLoad(this@CasAdContent, null)
                AdExecutor.execute(this)
            }
    }

    fun getDisplayName(): String {
        return namePrefix?.let {
            buildString {
                append(source.name)
                append(it)
            }
        } ?: source.name
    }

    /**
     * A negative cost clears both revenue and lastCostPerMille; otherwise revenue is the cost
     * times the optional group scale, rounded to three decimals.
     */
    fun updateRevenue(ad: MediationAd) {
        lastCostPerMille = ad.costPerMille
        revenue = if (ad.costPerMille < 0) {
            lastCostPerMille = 0.0
            0.0
        } else {
            val serviceConfig = mainAdapterData.group
            // Flag 0x200 enables the revenue scale
            val scale = if ((serviceConfig.flags and 0x200) == 0x200) {
                serviceConfig.scale
            } else 1f

            // For example, 1.23456 with scale 0.5 gives rint(617.28) / 1000 = 0.617.
            Math.rint(ad.costPerMille * scale * 1000) / 1000.0
        }
    }

    // Returns false when the ad was already billed.
    fun onBidUpdate(ad: MediationAd, debugUnit: MediationAdListener): Boolean {
        // Bit 2 makes billing run once per instance, whether it is reached from onShown or from a
        // bid update.
        if (testAndSetFlag(2)) return false

        var errorFlags = 0

        // Post the pending billing notice once and remove it from the extras.
        val extras = ad.extras
        val billingCallback = mainAdapterData
        if (extras != null) {
            extras.getParameter("cas_bid_bill")?.let {
                (extras as ExtrasStore).setParameter(null, "cas_bid_bill")

                if (AdLog.isEnabled(debugUnit, Log.VERBOSE)) AdLog.log(
                    debugUnit,
                    "${ad.sourceName}: Post billing notice",
                    Log.VERBOSE
                )

                AdExecutor.execute(it as Runnable)
            }
            // When cas_bid_unknown equals 1, the ad's cost per mille is sent as the source revenue
            // for this format.
            if (extras.getParameter("cas_bid_unknown") == 1) {
                billingCallback.updateSourceRevenue(format, ad.sourceId, ad.costPerMille.toFloat())
            }
        }

        val newRevenue = ad.costPerMille
        // This is read before updateRevenue runs below, so it holds the price from the earlier
        // update and is what BillingTask receives.
        val previousRevenue = lastCostPerMille
        val mediation = source
        // A non-empty ignore_fresh_irld_sc array decides by whether the source id is listed
        // (non-int entries read as -2). An absent, non-array or empty value falls back to sourceId
        // 30 with an id other than 61.
        if (
            (mainAdapterData.adConfig.getParameter("ignore_fresh_irld_sc") as? JSONArray)?.let {
                val itemCount = it.length()
                if (itemCount > 0) {
                    var inList = false
                    loopList@ for (i in 0 until itemCount) {
                        if (mediation.id == it.optInt(i, -2)) {
                            inList = true
                            break@loopList
                        }
                    }
                    inList
                } else null
            } ?: (mediation.sourceId == 30 && mediation.id != 61)
        ) {
            // Ignore the updated price and keep the previous one
            ad.costPerMille = previousRevenue
            // revenue is not recomputed in this branch, so the value from the last updateRevenue
            // is counted and billed.
            ad.revenuePrecision = revenuePrecision
        } else {
            when {
                // Bit 32 marks a drop of more than 20%: going from 2.0 to 1.5 drops 0.5, which is
                // more than 0.4, so the bit is set, while 1.7 drops 0.3 and does not set it. Bit
                // 64 is checked only when the new price is not positive.
                newRevenue > 0 -> if (previousRevenue - newRevenue > previousRevenue * 0.2) {
                    if (AdLog.isEnabled(debugUnit, Log.DEBUG)) AdLog.log(debugUnit, "${ad.sourceName}: Revenue fell more than 20%", Log.DEBUG)
                    errorFlags = errorFlags or 32
                }
                ad.revenuePrecision == 0 -> {
                    if (AdLog.isEnabled(debugUnit, Log.WARN)) AdLog.log(debugUnit, "${ad.sourceName}: Revenue undisclosed", Log.WARN)
                    errorFlags = errorFlags or 64
                }
            }
            unitId = ad.unitId
            creativeId = ad.creativeId
            revenuePrecision = ad.revenuePrecision

            updateRevenue(ad)
            updateFromExtras(ad)
        }
        // These counters are process-wide; revenue is added in thousandths, so 1.235 adds 1235.
        AdServices.impressionCount++
        if (revenue > 0) AdServices.impressionRevenue += (revenue * 1000).roundToLong()

        AdExecutor.execute(BillingTask(billingCallback, this, previousRevenue))

        // All error bits go out in one ServiceEvent, tagged with the CAS id, format, network id
        // and tracking id.
        if (errorFlags != 0) {
            AdExecutor.execute(

                ServiceEvent(
                    errorFlags,
                    casId,
                    format = format,
                    networkId = source.id,
                    trackingId = trackingId
                )
            )
        }
        // The billed ad is passed to pop on the queue it joined in init.
        AdServices.adQueue.pop(ad)
        return true
    }
}
