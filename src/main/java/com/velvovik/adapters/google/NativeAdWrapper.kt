/*
 * Adapts a Google NativeAd to the mediation native-ad contract. It builds and caches the media
 * view, and it supplies an AdChoices view. On rendering, it wraps the app's asset container in a
 * Google NativeAdView and registers each asset view there. An optional AdBridge holds a second
 * mediation ad whose destroy, expiry, render and detach calls follow this one's, and detaching
 * reverses the wrapping.
 */
package com.velvovik.adapters.google

import android.util.Log
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.velvovik.adapters.google.wrapper.AdBridge
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.sdk.nativead.NativeAdView as NativeAdAssets2
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import errors.AdError as AdError2
import logging.AdLog
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

internal class NativeAdWrapper : MediationNativeAd() {

    @JvmField
    var nativeAd: NativeAd? = null

    @JvmField
    var wrapper: AdBridge? = null

    @JvmField
    var mediaContentView: View? = null

    /**
     * This is the bridged content when it is a MediationNativeAd, else null, which skips the
     * chained calls below.
     */
    val mediationAd: MediationNativeAd?
        get() = wrapper?.content as? MediationNativeAd

    override fun createMediaContentView(context: Context): View {
        // The view is built once and cached, so onRenderedInView registers the same instance. An
        // ad without media content falls back to the base view.
        var mediaView = mediaContentView
        if (mediaView == null) {
            val mediaContent = nativeAd?.mediaContent
            mediaView = if (mediaContent != null) {
                MediaView(context).apply {
                    setMediaContent(mediaContent)
                }
            } else super.createMediaContentView(context)

            mediaContentView = mediaView
        }
        return mediaView
    }

    override fun createAdChoicesContentView(context: Context): View {
        return mediationAd?.createAdChoicesContentView(context)
            ?: AdChoicesView(context).apply {
                val dp = context.resources.displayMetrics.density
                // The fallback AdChoices view is 20dp square: at density 2.0 that is 40 by 40
                // pixels.
                val size = (dp * 20f).roundToInt()
                layoutParams = FrameLayout.LayoutParams(size, size)
            }
    }

    override fun destroy() {
        super.destroy()
        nativeAd?.destroy()
        nativeAd = null
        wrapper?.content?.destroy()
        wrapper = null
    }

    override fun isExpired(): Boolean {
        // The ad counts as expired when the base says so, when no ad is set, or when the bridged
        // content is expired; that last case is logged at DEBUG.
        if (super.isExpired() || nativeAd == null) return true
        wrapper?.content?.run {
            if (isExpired()) {
                this@NativeAdWrapper.listener?.let {
                    if (AdLog.isLoggable(it, Log.DEBUG)) {
                        AdLog.log(it, this@NativeAdWrapper.sourceName + ": Content in Wrapper is Expired", Log.DEBUG)
                    }
                }
                return true
            }
        }
        return false
    }

    override fun onDetachFromView(view: ViewGroup, container: ViewGroup, assets: NativeAdAssets2) {
        super.onDetachFromView(view, container, assets)

        // Only a view whose first child is a NativeAdView is unwrapped. Errors from the bridged
        // ad's detach are ignored, so the container is still moved back under view.
        val nativeAdView = view.getChildAt(0) as? NativeAdView ?: return
        try {
            mediationAd?.onDetachFromView(nativeAdView, container, assets)
        } catch (ignored: Throwable) {
        }
        view.removeView(nativeAdView)
        val assertsParent = container.parent as? ViewGroup
        assertsParent?.removeView(container)
        view.addView(container)
    }

    override fun onRenderedInView(view: ViewGroup, container: ViewGroup, assets: NativeAdAssets2, listener: MediationAdListener) {
        // Without a loaded ad, the listener gets NOT_READY and nothing is wrapped.
        val nativeAd = nativeAd ?: return listener.onAdFailed(this, AdError2.NOT_READY)
        view.removeView(container)
        val nativeAdView = NativeAdView(view.context)
        nativeAdView.addView(container)
        view.addView(nativeAdView)
        val real = assets
        real.headlineView?.let {
            nativeAdView.headlineView = it
        }
        real.bodyView?.let {
            nativeAdView.bodyView = it
        }
        real.callToActionView?.let {
            nativeAdView.callToActionView = it
        }
        real.iconView?.let {
            nativeAdView.iconView = it
        }
        real.advertiserView?.let {
            nativeAdView.advertiserView = it
        }
        real.storeView?.let {
            nativeAdView.storeView = it
        }
        real.priceView?.let {
            nativeAdView.priceView = it
        }
        real.starRatingView?.let {
            nativeAdView.starRatingView = it
        }
        // The AdChoices view is registered only if it is the first child of the asset's AdChoices
        // slot.
        val adChoices = real.adChoicesView?.getChildAt(0) as? AdChoicesView
        if (adChoices != null) {
            nativeAdView.adChoicesView = adChoices
        }
        real.mediaView?.let {
            // The media slot takes the cached media view as a MediaView or else as an ImageView.
            // Any other view type is not registered.
            mediaContentView?.let { newMediaView ->
                if (newMediaView is MediaView) {
                    nativeAdView.mediaView = newMediaView
                } else if (newMediaView is ImageView)
                    nativeAdView.setImageView(newMediaView)
            }
        }
        wrapper?.let {
            it.listenerRef = WeakReference(listener)
            mediationAd?.onRenderedInView(nativeAdView, container, real, listener)
        }
        // setNativeAd comes last, after the asset views above are registered.
        nativeAdView.setNativeAd(nativeAd)
    }

}
