/*
 * A Runnable whose taskId picks one static SDK call or ad reload to run when it is posted. Ids 1
 * to 20 each map to one call, with 17 and 18, and 19 and 20, doing the same reload. Id 0 does
 * nothing. Any other id only reads AlarmManagerSchedulerBroadcastReceiver.a.
 */
package app.tasks

import com.applovin.impl.q7_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.inmobi.media.Ek
import com.inmobi.media.Mh
import com.inmobi.media.y3_2
import com.inmobi.media.yk
import com.inmobi.media.z5_2
import com.inmobi.sdk.InMobiSdk
import com.vungle.ads.AnalyticsClient
import com.velvovik.internal.services.AdServices
import app.group.ui.AdManagerHolder
import app.group.ui.NativeAdHolder
import io.appmetrica.analytics.impl.q0_2

class DeferredInitTask(val taskId: Int) : Runnable {

    override fun run() {
        // Id 0 is filtered out before the switch, so it never reaches the else branch.
        if (taskId != 0) {
            when (this.taskId) {
                1 -> q7_2.c()
                // The SDK's services: the auction steps held back while consent was asked go on.
                2 -> AdServices.resumePostponed()

                3 -> Ek.d()
                4 -> Mh.c()
                5 -> y3_2.a()
                6 -> yk.b()
                7 -> z5_2.F()
                8 -> z5_2.N()
                9 -> z5_2.L()
                10 -> z5_2.J()
                11 -> z5_2.P()
                12 -> z5_2.H()
                13 -> InMobiSdk.b()
                14 -> AnalyticsClient.b()
                15 -> q0_2.e()
                // Id 16 calls adManager with no null check, while ids 17 to 20 use safe calls, so
                // a null loader makes them no-ops.
                16 -> AdManagerHolder.adManager.refresh()
                17 -> AdManagerHolder.adLoader?.reload()
                18 -> AdManagerHolder.adLoader?.reload()
                19 -> NativeAdHolder.adLoader?.reload()
                20 -> NativeAdHolder.adLoader?.reload()
                else -> AlarmManagerSchedulerBroadcastReceiver.a
            }
        }
    }
}
