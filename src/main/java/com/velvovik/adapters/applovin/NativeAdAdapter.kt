/*
 * Wraps one loaded MAX native ad as a MediationNativeAd and renders it through the loader's
 * MaxNativeAdLoaderImpl. The constructor copies text, image and rating assets from the
 * MaxNativeAd, and lets a CasMaxNativeAd's wrapped values override some of them. onRenderedInView
 * moves the container into a new NativeAdView2 whose binder points at the asset views' ids, then
 * asks the loader to render; onDetachFromView undoes that move. adInfo is the shared link to the
 * MAX ad: destroy clears it, after which every other method treats the ad as gone.
 */
package com.velvovik.adapters.applovin

import android.util.Log
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.velvovik.adapters.applovin.core.CasMaxNativeAd
import com.velvovik.adapters.applovin.core.NativeAdListenerWrapper
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.sdk.nativead.NativeAdView
import errors.AdError
import logging.isLoggable
import logging.logMessage
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class NativeAdAdapter(
    ad: MaxNativeAd,
    info: MaxAd,
    val loader: NativeAdLoader2
) : MediationNativeAd() {

    /**
     * Null after destroy; the loader's findWrapper matches adapters to callbacks by identity
     * against this field.
     */
    var adInfo: MaxAd? = info

    init {
        headline = ad.title
        body = ad.body
        advertiser = ad.advertiser
        callToAction = ad.callToAction
        starRating = ad.starRating
        adLabel = "Ad"
        mediaContentAspectRatio = ad.mediaContentAspectRatio
        // Starts at zero and is overwritten only when the ad is a CasMaxNativeAd.
        mediaContentHeightRequired = 0
        hasVideoContent = ad.mediaView != null
        // Media content is first assumed present only with a media view; a main image below also
        // sets it.
        hasMediaContent = hasVideoContent

        ad.icon?.let {
            icon = it.drawable
            iconUri = it.uri
        }

        ad.mainImage?.let {
            mediaImage = it.drawable
            mediaImageUri = it.uri
            hasMediaContent = true
        }

        // Values from the wrapped native ad replace those copied above, but hasMediaContent is not
        // recomputed after hasVideoContent changes here.
        if (ad is CasMaxNativeAd) {
            ad.casNative.let {
                hasVideoContent = it.hasVideoContent
                mediaContentHeightRequired = it.mediaContentHeightRequired
                reviewCount = it.reviewCount
                adLabel = it.adLabel
                price = it.price
                store = it.store
            }
        }
    }

    companion object {
        // Gives the view a generated id when it has none, so the view binder can find it
        @JvmStatic
        fun View?.viewId(): Int {
            // A null view yields NO_ID, so the binder gets no id for a missing asset view.
            if (this == null) return View.NO_ID
            if (id == View.NO_ID) {
                id = View.generateViewId()
            }
            return id
        }
    }

    override fun createAdChoicesContentView(context: Context): View? {
        // With no ad info, native ad or options view, no ad-choices view is made.
        val adChoice = adInfo?.nativeAd?.optionsView ?: return null
        try {
            (adChoice.parent as? ViewGroup)?.removeView(adChoice)
        } catch (ignored: Throwable) {
        }
        // Any exception from detaching the options view from its earlier parent is swallowed, so
        // it may still be attached when added here.
        val frameLayout = FrameLayout(context)
        frameLayout.addView(adChoice)

        val density = context.resources.displayMetrics.density
        // A square of 15 dp, e.g. density 2.625 gives 39.375, rounded to 39 px per side.
        val side = (15 * density).roundToInt()
        val param = FrameLayout.LayoutParams(side, side)
        frameLayout.layoutParams = param

        return frameLayout
    }

    override fun createMediaContentView(context: Context): View? {
        // Falls back to the base media view when MAX supplies none.
        return adInfo?.nativeAd?.mediaView
            ?: super.createMediaContentView(context)
    }

    /**
     * adInfo is cleared before the loader destroys the ad, so a second destroy call does nothing.
     */
    override fun destroy() {
        super.destroy()
        adInfo?.let {
            adInfo = null
            loader.loaderImpl.destroy(it)
        }
    }

    /**
     * Checks run in order: base expiry, missing ad info or native ad, the MAX ad's own flag, then
     * the wrapped ad's expiry.
     */
    override fun isExpired(): Boolean {
        if (super.isExpired()) return true

        val nativeAd = adInfo?.nativeAd
        if (nativeAd == null) {
            listener?.takeIf { it.isLoggable(3) }?.logMessage(
                "$sourceName: " + if (adInfo == null) {
                    "AL Ad Info not found"
                } else {
                    "AL Native Ad not found"
                },
                Log.DEBUG
            )
            return true
        }

        if (nativeAd.isExpired) {
            return true
        }

        if (nativeAd is CasMaxNativeAd && nativeAd.casNative.isExpired()) {
            listener?.takeIf { it.isLoggable(3) }?.logMessage(
                "$sourceName: Content in Wrapper is Expired",
                Log.DEBUG
            )
            return true
        }

        return false
    }

    override fun onDetachFromView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAdView
    ) {
        super.onDetachFromView(view, container, assets)

        // Only acts when the first child is a NativeAdView2, as inserted by onRenderedInView;
        // otherwise just the base detach runs.
        val adView = view.getChildAt(0) as? NativeAdView2 ?: return

        val nativeAd = adInfo?.nativeAd
        if (nativeAd is CasMaxNativeAd) {
            try {
                nativeAd.casNative.onDetachFromView(adView, container, assets)
            } catch (ignored: Throwable) {
            }
        }

        // Removes the ad view, detaches the container from its current parent and puts it back
        // directly under the view, reversing the render.
        view.removeView(adView)

        (container.parent as? ViewGroup)?.removeView(container)

        view.addView(container)
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAdView,
        listener: MediationAdListener
    ) {
        val info = adInfo
        val nativeAd = info?.nativeAd
        // A destroyed or asset-less ad reports NOT_READY and leaves the view unchanged.
        if (nativeAd == null) {
            listener.onAdFailed(this, AdError.NOT_READY)
            return
        }

        // The container leaves the view so that it can go into the new ad view as the binder's
        // main view.
        view.removeView(container)

        val adAssets = assets
        // Each asset view gets an id, generated when missing, so the binder can find it; the
        // options group uses the first child of the ad-choices view, or NO_ID when there is none.
        val viewBinder = MaxNativeAdViewBinder.Builder(container)
            .setTitleTextViewId(adAssets.headlineView.viewId())
            .setBodyTextViewId(adAssets.bodyView.viewId())
            .setCallToActionButtonId(adAssets.callToActionView.viewId())
            .setAdvertiserTextViewId(adAssets.advertiserView.viewId())
            .setIconImageViewId(adAssets.iconView.viewId())
            .setMediaContentViewGroupId(adAssets.mediaView.viewId())
            .setOptionsContentViewGroupId(adAssets.adChoicesView?.getChildAt(0).viewId())
            .build()


        val adView = NativeAdView2(viewBinder, view.context)
        view.addView(adView)

        if (nativeAd is CasMaxNativeAd) {
            // The wrapper's listener is pointed weakly at the current listener before the wrapped
            // ad renders into the same views.
            nativeAd.casNative.also { casNative ->
                (casNative.listener as? NativeAdListenerWrapper)
                    ?.listenerRef = WeakReference(listener)
                casNative.onRenderedInView(adView, container, adAssets, listener)
            }
        }

        // A false result from the MAX render throws, so the caller gets an exception rather than a
        // failure callback.
        if (!loader.loaderImpl.render(adView, info)) {
            throw Exception("Internal AppLovinSdk native ad render exception")
        }
    }

}
