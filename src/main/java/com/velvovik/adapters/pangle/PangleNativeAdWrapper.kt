/*
 * Presents a loaded Pangle native ad as a mediation native ad. The constructor copies its text,
 * icon and media flags once. The create methods return the SDK's own logo and media views for the
 * layout. onRenderedInView registers the rendered views with Pangle, which then reports clicks and
 * impressions back through this wrapper to the inherited listener.
 */
package com.velvovik.adapters.pangle

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.sdk.nativead.NativeAdView as NativeAdAssets2
import com.velvovik.sdk.nativead.NativeAdView as NativeAdView2
import java.util.ArrayList
import kotlin.math.roundToInt

internal class PangleNativeAdWrapper(
    val nativeAd: PAGNativeAd
) : MediationNativeAd(),
    PAGNativeAdInteractionListener {

    init {
        val nativeData = nativeAd.getNativeAdData()
        headline = nativeData.title
        body = nativeData.description
        callToAction = nativeData.buttonText
        // The icon URI stays null when the ad has no icon or the icon has no URL.
        iconUri = nativeData.icon?.let {
            it.imageUrl?.let { url -> Uri.parse(url) }
        }
        adLabel = null
        hasVideoContent = nativeData.mediaType == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo
        mediaContentHeightRequired = 0
        // Media content counts as present only when the SDK supplies a media view.
        hasMediaContent = nativeData.mediaView != null
    }

    override fun createAdChoicesContentView(rootViewContext: Context): View? {
        val adLogoView = nativeAd.nativeAdData?.adLogoView ?: return null
        // Sizes the logo at 25 by 15 density-independent pixels. At density 1.5 that is 37.5 by
        // 22.5, which rounds to 38 by 23 pixels.
        val density = rootViewContext.resources.displayMetrics.density
        adLogoView.layoutParams = FrameLayout.LayoutParams(
            (density * 25f).roundToInt(),
            (density * 15f).roundToInt()
        )
        return adLogoView
    }

    override fun createMediaContentView(rootViewContext: Context): View? {
        return nativeAd.nativeAdData?.mediaView
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdDismissed() {
        // No callback
    }

    override fun onAdShowed() {
        listener?.onAdShown(this)
    }

    override fun onRenderedInView(
        viewGroup: ViewGroup,
        adChoicesContent: ViewGroup,
        adCreativeViews: NativeAdAssets2,
        listener: MediationAdListener
    ) {
        val creativeViews = ArrayList<View>()
        // Only the call-to-action view, when present, is passed as a creative view, while the
        // layout's clickable views are passed as a separate list.
        val ctaButton = adCreativeViews.callToActionView
        if (ctaButton != null) {
            creativeViews += ctaButton
        }

        val clickableViews = adCreativeViews.clickableViews

        nativeAd.registerViewForInteraction(viewGroup, clickableViews, creativeViews, null, this)
    }
}
