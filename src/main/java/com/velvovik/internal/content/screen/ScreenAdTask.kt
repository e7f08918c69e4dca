/*
 * Runs one deferred step on the ad executor: TASK_CLOSE calls onAdDismissed, and any other type
 * destroys the mediation ad. A throwable from destroy is logged and does not leave the task.
 */
package com.velvovik.internal.content.screen

import android.util.Log
import com.velvovik.mediation.core.MediationAd
import logging.AdLog

class ScreenAdTask(
    val screenAd: ScreenAd,
    val ad: MediationAd,
    val taskType: Int
) : Runnable {

    override fun run() {
        when (taskType) {
            TASK_CLOSE -> screenAd.onAdDismissed(ad)
            else -> {
                try {
                    ad.destroy()
                } catch (t: Throwable) {
                    AdLog.log(screenAd, "On Destroy ad " + Log.getStackTraceString(t), Log.ERROR)
                }
            }
        }
    }

    companion object {
        const val TASK_CLOSE = 0
        const val TASK_DESTROY = 1
    }
}
