/*
 * Adapts an Audience Network NativeAd to the mediation native-ad model. The constructor starts a
 * bid load that caches all media and preloads the icon. On load, the SDK assets are copied into
 * the base class fields before the request is told the ad is ready. When the ad is rendered, the
 * clickable views and a lazily created MediaView are registered with the SDK. The same views are
 * unregistered on detach.
 */
package com.velvovik.adapters.facebook

import errors.AdError as AdError2
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.velvovik.internal.content.ContentRequest
import com.velvovik.internal.content.nativead.AdLoadRequest as AdUnitRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.nativead.NativeAdView as NativeAdAssets2
import com.velvovik.sdk.nativead.NativeAdView as NativeAdView2
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener

internal class FacebookNativeAd(request: MediationNativeAdRequest) : MediationNativeAd(),
    BidEventListener, NativeAdListener {

    /**
     * Non-null only while the load is pending, so exactly one of onAdReady or onError reaches the
     * request.
     */
    private var loadCallback: MediationNativeAdRequest?
    private var mediaView: MediaView? = null
    /**
     * Shared by createMediaContentView and onRenderedInView, so both use the same MediaView
     * instance.
     */
    private val nativeAd: NativeAd

    init {
        request as ContentRequest
        request as AdUnitRequest

        val context = AdServices.contextService.application
        nativeAd = NativeAd(context, request.unitId)
        loadCallback = request

        nativeAd.applyWatermark(request)

        // Caching all media and preloading the icon lets onAdLoaded read the icon drawable.
        nativeAd.loadAd(
            nativeAd.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(request.markup)
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .withPreloadedIconView(-1, -1)
                .build())
    }

    override fun createAdChoicesContentView(context: Context): View {
        val adChoices = AdOptionsView(context, nativeAd, null)
        // The AdChoices view shows a single icon 15 dp in size.
        adChoices.setIconSizeDp(15)
        adChoices.setSingleIcon(true)
        return adChoices
    }

    override fun createMediaContentView(context: Context): View {
        // Later calls return the first view instead of making a new one.
        mediaView?.let { return it }
        val mediaView = MediaView(context)
        this.mediaView = mediaView
        return mediaView
    }

    override fun isExpired(): Boolean {
        // The ad counts as expired if either the base rule or the SDK says so.
        return super.isExpired() || nativeAd.isAdInvalidated
    }

    override fun onAdClicked(ad: Ad?) {
        getListener()?.onAdClicked(this)
    }

    override fun onAdLoaded(ad: Ad?) {
        // The callback is read and cleared before any check, so a repeated load callback returns
        // at once.
        val callback = loadCallback ?: return
        loadCallback = null

        // An ad that was invalidated by the time it loaded is reported as EXPIRED, not ready.
        if (nativeAd.isAdInvalidated) {
            (callback as AdUnitRequest).onError(AdError2.EXPIRED)
            return
        }

        // Every asset is assigned before onAdReady, so the request sees fully populated fields.
        headline = nativeAd.adHeadline
        advertiser = nativeAd.advertiserName
        body = nativeAd.adUntrimmedBodyText
        callToAction = nativeAd.adCallToAction
        // The image URIs stay null when the SDK gives no image or no URL.
        mediaImageUri = nativeAd.adCoverImage?.url?.let { Uri.parse(it) }
        icon = nativeAd.getPreloadedIconViewDrawable()
        iconUri = nativeAd.adIcon?.url?.let { Uri.parse(it) }
        mediaContentAspectRatio = nativeAd.getAspectRatio()
        hasVideoContent = nativeAd.adCreativeType == NativeAd.AdCreativeType.VIDEO

        (callback as AdUnitRequest).onAdReady(this)
    }

    override fun onDetachFromView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAdAssets2
    ) {
        super.onDetachFromView(view, container, assets)
        // This undoes registerViewForInteraction after the base detach logic has run.
        nativeAd.unregisterView()
    }

    override fun onError(ad: Ad?, error: AdError) {
        (loadCallback as AdUnitRequest?)?.onError(error.convertError())
        loadCallback = null
    }

    override fun onLoggingImpression(ad: Ad?) {
        getListener()?.onAdImpression(this)
    }

    override fun onMediaDownloaded(ad: Ad?) {
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAdAssets2,
        listener: MediationAdListener
    ) {
        assets

        val clickableViews = assets.clickableViews
        // With no clickable views, nothing is registered with the SDK, so it tracks no interaction
        // for this view.
        if (clickableViews.isEmpty()) {
            return
        }

        val context = view.context
        val mediaView = mediaView ?: MediaView(context).also { mediaView = it }
        // This adds the MediaView to the assets' own clickable list, so that list is changed in
        // place.
        clickableViews.add(mediaView)

        nativeAd.registerViewForInteraction(
            view,
            mediaView,
            assets.iconView,
            clickableViews
        )
    }
}
