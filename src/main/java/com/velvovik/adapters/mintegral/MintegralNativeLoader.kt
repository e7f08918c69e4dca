/*
 * Loads one Mintegral native campaign for a MediationNativeAdRequest and turns it into an
 * MBNativeAd. loadCallback must be set before run is called. run picks the bid native handler with
 * bidLoad when the request carries markup, and the plain native handler with load otherwise,
 * asking for one ad with video support in both cases. Results return through onAdLoaded and
 * onAdLoadError. Once an ad is built, impression and click callbacks are forwarded to that ad's
 * listener.
 */
package com.velvovik.adapters.mintegral

import com.bumptech.glide.c_2
import com.velvovik.internal.content.nativead.AdLoadRequest as AdLoadRequestImpl
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.NativeListener

internal class MintegralNativeLoader : BidEventListener, NativeListener.NativeAdListener, Runnable {

    /**
     * The request is cleared as soon as onAdLoaded takes it or onAdLoadError reports on it, so
     * each request gets at most one outcome.
     */
    var loadCallback: MediationNativeAdRequest? = null
    var bidHandler: MBBidNativeHandler? = null
    var nativeHandler: MBNativeHandler? = null
    /**
     * This stays null until onAdLoaded builds the ad, so impression or click callbacks before then
     * are dropped.
     */
    var nativeAd: MBNativeAd? = null

    override fun onLoggingImpression(p0: Int) {
        nativeAd?.let { it.listener?.onAdShown(it) }
    }

    override fun onAdClick(campaign: Campaign?) {
        nativeAd?.let { it.listener?.onAdClicked(it) }
    }

    override fun onAdLoadError(message: String?) {
        loadCallback?.let { (it as AdLoadRequestImpl).onError(c_2.F(message)) }
        loadCallback = null

        // On failure both handlers are released and forgotten, whichever path started the load.
        nativeHandler?.release()
        nativeHandler = null
        bidHandler?.bidRelease()
        bidHandler = null
    }

    override fun onAdFramesLoaded(p0: MutableList<Frame>?) {
    }

    override fun onAdLoaded(campaigns: List<Campaign>?, p1: Int) {
        // A null or empty list goes through the error path, which also releases the handlers.
        if (campaigns.isNullOrEmpty()) {
            onAdLoadError("Loaded zero campaigns")
            return
        }

        // If the request was already consumed, the campaign is ignored.
        val request = loadCallback ?: return
        loadCallback = null

        val ad = MBNativeAd(campaigns[0], request, nativeHandler, bidHandler)
        ad.setCostPerMille((request as AdLoadRequestImpl).costPerMille)
        nativeAd = ad
        // If both handlers were somehow set, the plain handler's creative id and revenue precision
        // win because they are applied last.
        if (bidHandler != null) {
            ad.setCreativeId(bidHandler?.creativeIdWithUnitId)
            ad.setRevenuePrecision(1)
        }
        if (nativeHandler != null) {
            ad.setCreativeId(nativeHandler?.creativeIdWithUnitId)
            ad.setRevenuePrecision(2)
        }
        // The icon is checked before the media image. If an image URI exists but its image is not
        // loaded yet, the ad is handed to the campaign's async loader and this method returns,
        // leaving completion to that path.
        if (ad.iconUri != null && ad.icon == null) {
            campaigns[0].loadIconUrlAsyncWithBlock(ad)
            return
        }
        if (ad.mediaImageUri != null && ad.mediaImage == null) {
            campaigns[0].loadImageUrlAsyncWithBlock(ad)
            return
        }
        // This line is reached only when no icon or media image fetch is still pending.
        ad.loadSuccess(null, 2)
    }

    override fun run() {
        val request = loadCallback
        // Calling run without a pending request starts nothing.
        if (request == null) return
        val requestImpl = request as AdLoadRequestImpl

        if (requestImpl.markup != null) {
            // The !! requires getNativeProperties to return a map; a null result throws here.
            val properties = MBBidNativeHandler.getNativeProperties(
                c_2.G(request), requestImpl.unitId
            )!!
            properties["ad_num"] = 1
            properties["videoSupport"] = true
            val handler = MBBidNativeHandler(properties, AdServices.contextService.getContext())
            bidHandler = handler
            handler.setAdListener(this)
            handler.bidLoad(requestImpl.markup)
        } else {
            val properties = MBNativeHandler.getNativeProperties(
                c_2.G(request), requestImpl.unitId
            )!!
            properties["ad_num"] = 1
            properties["videoSupport"] = true
            val handler = MBNativeHandler(properties, AdServices.contextService.getContext())
            nativeHandler = handler
            handler.setAdListener(this)
            handler.load()
        }
    }
}
