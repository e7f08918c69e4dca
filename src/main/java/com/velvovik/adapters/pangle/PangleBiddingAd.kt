/*
 * Runs a Pangle client-bidding round for any ad format. onAdLoaded reads the SDK ad's price and
 * offers this object as a bid to the BidRequest2. The auction then calls loadContent on a win,
 * which sends the price to Pangle and delivers the wrapped ad, or sendLossNotice, which reports
 * the winner. pangleAd holds the SDK ad between those steps, and callback holds the bid request
 * until the first result arrives.
 */
package com.velvovik.adapters.pangle

import android.util.Log
import com.bumptech.glide.NetworkCatalog
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.velvovik.adapters.inmobi.FullscreenAdWrapper
import com.velvovik.internal.bidding.BidRequest2
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.MediationBiddingRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationRequest
import errors.AdError
import java.util.Locale

internal abstract class PangleBiddingAd(
    callback: MediationBiddingRequest?,
) : BaseMediationAd(),
    PAGLoadListener<PangleAd>,
    BiddingAd {

    /**
     * This is set only when a priced bid arrives in onAdLoaded, and destroy clears it. While it is
     * null the ad counts as expired, and both the win and loss paths stop early.
     */
    var pangleAd: PangleAd? = null

    var callback: MediationBiddingRequest? = callback

    override fun isExpired(): Boolean = super.isExpired() || pangleAd == null

    override fun getBidResponse(): String = "Not used"

    override fun sendLossNotice(lossReason: Int, networkId: Int, price: Double) {
        val client = pangleAd
        if (client == null) {
            Log.e("CAS.AI", "Bigo Bid client is null")
            return
        }
        // Loss reason codes reported to Pangle
        val reason = when (lossReason) {
            // For example, a lossReason of 103 is sent as "102", and 7 falls through to "1".
            2 -> "2"
            100 -> "100"
            102, 103 -> "102"
            else -> "1"
        }
        // Winner network name reported to Pangle
        val net = when (networkId) {
            // Ids 0, 5, 9 and 14 use fixed names. Any other id takes its NetworkCatalog name in
            // lower case, using the English locale so the result does not depend on the device
            // language.
            0 -> "admob"
            5 -> "applovin"
            9 -> "fan"
            14 -> "is"
            else -> NetworkCatalog.findById(networkId).name.lowercase(Locale.ENGLISH)
        }
        (client as PAGClientBidding).loss(price, reason, net)
    }

    override fun loadContent(request: AdLoadRequest, price: Double, winType: Int) {
        val client = pangleAd
        if (client == null) {
            // A bid that was never priced, or has already been destroyed, fails the content
            // request with code 0.
            request.onError(AdError(0, "Bid client is null"))
            return
        }
        (client as PAGClientBidding).win(price)
        handleLoadedAd(request, client)
    }

    /**
     * Wraps the SDK ad in the adapter type for its format and copies this bid's creative id,
     * revenue precision and price onto the wrapper. It then delivers the wrapper through the
     * request type for that format, and the request must be of that type or the cast throws.
     */
    fun handleLoadedAd(request: MediationRequest, ad: PangleAd) {
        when (ad) {
            is PAGBannerAd -> {
                val ad = PangleBannerAdWrapper(ad)
                ad.creativeId = creativeId
                ad.revenuePrecision = revenuePrecision
                ad.costPerMille = costPerMille
                (request as BannerAdRequest2).bindToAd(ad)
            }
            is PAGInterstitialAd -> {
                val ad = FullscreenAdWrapper(ad)
                ad.creativeId = creativeId
                ad.revenuePrecision = revenuePrecision
                ad.costPerMille = costPerMille
                (request as AdLoadRequest).asScreenRequest().onAdLoaded(ad)
            }
            is PAGRewardedAd -> {
                val ad = FullscreenAdWrapper(ad)
                ad.creativeId = creativeId
                ad.revenuePrecision = revenuePrecision
                ad.costPerMille = costPerMille
                (request as AdLoadRequest).asScreenRequest().onAdLoaded(ad)
            }
            is PAGAppOpenAd -> {
                val ad = FullscreenAdWrapper(ad)
                ad.creativeId = creativeId
                ad.revenuePrecision = revenuePrecision
                ad.costPerMille = costPerMille
                (request as AdLoadRequest).asScreenRequest().onAdLoaded(ad)
            }

            is PAGNativeAd -> {
                val ad = PangleNativeAdWrapper(ad)
                ad.creativeId = creativeId
                ad.revenuePrecision = revenuePrecision
                ad.costPerMille = costPerMille
                (request as MediationNativeAdRequest).onAdReady(ad)
            }

            else -> (request as AdLoadRequest).onError(AdError(10,
                "Loaded not supported ad type ${ad.javaClass}")
            )
        }
    }

    override fun onAdLoaded(pagInterstitialAd: PangleAd?) {
        // Only the first load result is handled, because callback is cleared before dispatch.
        val request = callback ?: return
        callback = null
        if (pagInterstitialAd == null) {
            (request as AdLoadRequest).onError(AdError.NO_FILL)
            return
        }

        applyLoadedAd(request, pagInterstitialAd)

        // In test mode the bid step is skipped. The price is taken from the request and the ad is
        // delivered at once, so pangleAd stays null.
        if (AdServices.settings.isTestMode()) {
            costPerMille = request.costPerMille
            revenuePrecision = 1
            handleLoadedAd(request, pagInterstitialAd)
            return
        }

        // An ad with no numeric price extra fails with code 10. With a price of 1.25, costPerMille
        // becomes 1.25 at precision 1, and the tag_id extra, if present, becomes the creative id.
        val networkPrice = pagInterstitialAd.getExtraInfo("price") as? Number
        if (networkPrice != null) {
            costPerMille = networkPrice.toDouble()
            revenuePrecision = 1
            this.pangleAd = pagInterstitialAd
            creativeId = pagInterstitialAd.getExtraInfo("tag_id")?.toString()
            (request as BidRequest2).onAdLoaded(this, null)
        } else {
            request.onError(AdError(10, "Not bidding placement"))
        }
    }

    override fun onError(code: Int, message: String) {
        reportLoadError(this.callback, code, message)
        this.callback = null
    }

    override fun destroy() {
        super.destroy()
        pangleAd = null
    }
}
