/*
 * Extends MaxNativeAdView to keep the view tracker in its own field. Every render first recycles
 * any earlier tracker, then creates a new one from the ad unless both of the ad's flags read here
 * are set. recycle releases the tracker and clears the field, so getAdViewTracker then returns
 * null.
 */
package com.velvovik.adapters.applovin

import android.content.Context
import com.applovin.impl.f3_2
import com.applovin.impl.mediation.ads.a_2
import com.applovin.impl.mediation.ads.b_2
import com.applovin.impl.sdk.l_2
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import java.util.concurrent.atomic.AtomicBoolean

class NativeAdView2(
    binder: MaxNativeAdViewBinder,
    context: Context
) : MaxNativeAdView(binder, context) {

    var adTracker: b_2? = null

    override fun getAdViewTracker(): b_2? = adTracker

    override fun recycle() {
        adTracker?.a()
        adTracker = null
    }

    override fun render(
        ad: f3_2,
        adListener: a_2.a_3?,
        requestInstance: l_2?
    ) {
        recycle()

        val adEventForSelfTrackingRef: AtomicBoolean = ad.y0()
        val impressionManagedInternallyRef: AtomicBoolean = ad.x0()
        // Returning here leaves adTracker null, since recycle has already cleared it.
        if (adEventForSelfTrackingRef.get() && impressionManagedInternallyRef.get()) return

        this.adTracker = b_2(ad, this, adListener, requestInstance)
    }
}
