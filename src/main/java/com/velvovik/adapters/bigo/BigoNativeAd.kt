/*
 * Adapts an SDK native ad to the mediation native-ad model. It supplies the AdChoices and media
 * views, and once the layout is rendered it registers the asset views with the SDK for interaction
 * tracking. nativeAd must be set before onRenderedInView; destroy clears it, which also makes
 * isExpired return true.
 */
package com.velvovik.adapters.bigo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.d_2
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.sdk.nativead.NativeAdView
import com.velvovik.sdk.nativead.NativeAdView as NativeAdAssets
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdOptionsView
import sg.bigo.ads.api.MediaView
import sg.bigo.ads.api.NativeAd
import kotlin.math.roundToInt

internal class BigoNativeAd : MediationNativeAd(), AdInteractionListener {

    var nativeAd: NativeAd? = null
    var mediaView: MediaView? = null

    override fun createAdChoicesContentView(context: Context): View {
        return AdOptionsView(context).apply {
            // This is a 20 dp square, so at density 2.75 it is 55 px.
            val size = (20 * context.resources.displayMetrics.density).roundToInt()
            layoutParams = FrameLayout.LayoutParams(size, size)
        }
    }

    override fun createMediaContentView(context: Context): View {
        // The view is created once and cached, so later calls return the same instance, and that
        // instance is later passed to registerViewForInteraction.
        return mediaView ?: MediaView(context).also { mediaView = it }
    }

    override fun isExpired(): Boolean {
        // When nativeAd is null the comparison null != false is true, so a missing SDK ad counts
        // as expired.
        return super.isExpired() || nativeAd?.isExpired != false
    }

    override fun destroy() {
        super.destroy()
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAdAssets,
        listener: MediationAdListener
    ) {
        // Rendering without an SDK ad throws. An expired ad skips registration and leaves
        // impression handling to overrideImpressionHandling.
        val ad = nativeAd ?: throw UnsupportedOperationException()
        if (ad.isExpired) {
            overrideImpressionHandling(view)
            return
        }

        // Tag each asset view with its asset type id
        assets.headlineView?.tag = 2
        assets.bodyView?.tag = 6
        assets.callToActionView?.tag = 7
        assets.advertiserView?.tag = if (ad.warning.isEmpty()) 3 else 8
        // This is null unless the AdChoices container's first child is an AdOptionsView, such as
        // the one createAdChoicesContentView returns.
        val adOptionsView = assets.adChoicesView?.getChildAt(0) as? AdOptionsView

        ad.registerViewForInteraction(
            view,
            mediaView,
            assets.iconView,
            adOptionsView,
            assets.clickableViews
        )
    }

    override fun onAdOpened() {
    }

    override fun onAdClosed() {
    }

    override fun onAdError(error: AdError) {
        listener?.onAdFailed(this, d_2.Z(error))
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdImpression() {
        listener?.onAdImpression(this)
    }
}
