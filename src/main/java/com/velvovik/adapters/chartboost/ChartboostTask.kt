/*
 * Runs one deferred step against the shared fields of a ChartboostAdAdapter, chosen by mode.
 */
package com.velvovik.adapters.chartboost

/**
 * A deferred step of a Chartboost ad on the SDK's core thread: mode 0 releases the destroyed ad's
 * cache, mode 1 shows the banner whose view was created.
 */
internal class ChartboostTask(private val adapter: ChartboostAdAdapter, private val mode: Int) : Runnable {
    override fun run() {
        if (mode == 0) {
            // A banner destroyed before its show step stays unshown.
            adapter.viewCreated = false
            adapter.request = null
            adapter.ad.clearCache()
        } else if (adapter.viewCreated) {
            // Any mode other than 0 takes this branch, and it shows only while viewCreated is
            // still true.
            adapter.ad.show()
        }
    }
}
