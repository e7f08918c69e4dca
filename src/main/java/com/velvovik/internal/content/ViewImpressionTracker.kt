/*
 * Polls a view on the executor's handler until it is visible on two checks, then reports the
 * impression to the ad once. The view and the ad are held weakly, and the constructor posts the
 * first run.
 */
package com.velvovik.internal.content

import android.graphics.Rect
import android.view.View
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.sdk.base.AdExecutor
import java.io.Closeable
import java.lang.ref.WeakReference

internal class ViewImpressionTracker(view: View, adContent: BaseMediationAd) : Runnable, Closeable {
    val mViewRef = WeakReference(view)
    val adContentRef = WeakReference(adContent)

    // Visible checks left, 250 ms apart, before the impression is reported
    var impressionChecks = 500L / 250L
    val visibleRect = Rect()

    init {
        AdExecutor.handler.post(this)
    }

    /**
     * Clears the view and drops any pending run; after the impression is reported the counter is
     * already 0, so close does nothing.
     */
    override fun close() {
        if (impressionChecks <= 0) return
        impressionChecks = 0
        mViewRef.clear()
        AdExecutor.handler.removeCallbacks(this)
    }

    /**
     * Polling stops when the view or ad is collected or the ad has expired. Hidden checks don't
     * reset the count, so visibility at 0 ms and at 500 ms reports on the second visible run.
     */
    override fun run() {
        val view = mViewRef.get() ?: return
        val adContent = adContentRef.get() ?: return
        if (adContent.isExpired) return

        if (view.getGlobalVisibleRect(visibleRect)) {
            if (--impressionChecks <= 0) {
                adContent.onViewImpression(view)
                adContent.impressionView = null
                return
            }
        }
        AdExecutor.handler.postDelayed(this, 250L)
    }
}
