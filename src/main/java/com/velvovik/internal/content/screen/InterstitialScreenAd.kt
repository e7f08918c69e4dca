/*
 * Throttles interstitial shows by a minimum interval counted from the last dismissal of any screen
 * ad. onInitialized takes the interval from the remote group config, onAdDismissed stamps the
 * shared dismissTime, and getRetryDelay turns both into a wait in milliseconds. ScreenAd.show and
 * isReadyToShow check that wait before showing.
 */
package com.velvovik.internal.content.screen

import android.util.Log
import com.velvovik.internal.main.MainAdAdapter

import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import logging.AdLog

class InterstitialScreenAd(
    format: AdFormat,
    casId: String
) : ScreenAd(format, casId) {

    var interval = 0
    var defaultInterval = 0

    override fun onAdDismissed(ad: MediationAd) {
        // dismissTime is a companion field shared by every ScreenAd. It is stamped before super
        // runs, because super may start a reload.
        dismissTime.set(System.currentTimeMillis())
        super.onAdDismissed(ad)
    }

    /**
     * Uses interval unless it is -1 or below, then defaultInterval, where -1 also means none. For
     * example, an interval of 30 s with the dismissal 12 s ago gives 30000 - 12000 = 18000 ms, and
     * the larger of that and the service minimum is returned.
     */
    override fun getRetryDelay(): Int {
        var result = AdServices.getMinRetryDelay()
        var adInterval = interval
        if (adInterval <= INTERVAL_NO_OVERRIDE) {
            adInterval = defaultInterval
            if (adInterval == INTERVAL_NO_OVERRIDE) {
                adInterval = 0
            }
        }
        if (adInterval > 0) {
            val adDelay = adInterval * 1000L + dismissTime.get() - System.currentTimeMillis()
            if (adDelay > 0) {
                result = maxOf(result, adDelay.toInt())
            }
        }
        return result
    }

    override fun onInitialized(mainAdapter: MainAdAdapter) {
        super.onInitialized(mainAdapter)
        if (mainAdapter.isInitialized) {
            val config = mainAdapter.binding.group

            val remoteInterval = config.minInterval
            interval = remoteInterval
            if (remoteInterval > 0) {
                AdLog.log(this, "Min interval locked to $remoteInterval by remote configuration", Log.DEBUG)
            }
        }
    }

    companion object {
        private const val INTERVAL_NO_OVERRIDE = -1
    }
}
