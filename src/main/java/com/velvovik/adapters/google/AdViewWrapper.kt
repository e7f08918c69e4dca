/*
 * Wraps either a Google AdView (variant 0) or an InMobiBanner (variant 1) as a mediation banner.
 * It returns the view when the mediator asks for it and releases it on destroy.
 */
package com.velvovik.adapters.google

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.sdk.base.AdExecutor
import com.google.android.gms.ads.AdView
import com.inmobi.ads.InMobiBanner

internal class AdViewWrapper private constructor(
    @JvmField val variant: Int,
    @JvmField val view: ViewGroup
) : BaseMediationAd(), MediationBannerAd {

    constructor(view: AdView) : this(0, view)

    constructor(view: InMobiBanner) : this(1, view)

    override fun createView(request: MediationBannerAdRequest, listener: MediationAdListener): View {
        when (variant) {
            0 -> {
                return view as AdView
            }
            else -> {
                val inmobi = view as InMobiBanner
                // An InMobi banner is first detached from a FrameLayout parent, so the caller can
                // add it to its own container without it already having a parent. A parent of any
                // other type is left attached.
                val decorView = inmobi.parent as? FrameLayout
                decorView?.removeView(inmobi)
                return inmobi
            }
        }
    }

    override fun destroy() {
        when (variant) {
            0 -> {
                super.destroy()
                // The AdView itself is destroyed afterwards by ActionRunnable type 0 on
                // AdExecutor.
                AdExecutor.execute(ActionRunnable(this, 0))
            }
            else -> super.destroy()
        }
    }
}
