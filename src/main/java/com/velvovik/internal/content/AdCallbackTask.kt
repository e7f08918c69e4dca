/*
 * Runs one deferred callback for an ad owner: type 0 delivers a click to the owner, which must be
 * a ScreenAd, and any other type passes the ad to the owner's expiry handling. Each branch catches
 * every Throwable, including a failed ScreenAd cast, and logs it against the owner with its stack
 * trace, so nothing escapes run().
 */
package com.velvovik.internal.content

import android.util.Log
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.mediation.core.MediationAd
import logging.AdLog

class AdCallbackTask(
    val owner: AdOwner,
    val ad: MediationAd,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                try {
                    val screenAd = owner as ScreenAd
                    if (screenAd.dismissCallback != null) {
                        val screenRequest = screenAd.adRequest as ScreenAdRequest
                    }
                    screenAd.onAdClicked()

                } catch (t: Throwable) {
                    AdLog.log(owner, "On Ad Clicked ${Log.getStackTraceString(t)}", Log.ERROR)
                }
            }
            else -> {
                try {
                    owner.handleExpired(ad)

                } catch (t: Throwable) {
                    AdLog.log(owner, "On Ad Expired ${Log.getStackTraceString(t)}", Log.ERROR)
                }
            }
        }
    }
}
