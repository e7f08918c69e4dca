/*
 * One request object carries a bid through two phases, fetching a bid from an RTB adapter and
 * later loading its content, for each screen format whose interface it implements; whether markup
 * is set decides which phase runs.
 */
package com.velvovik.internal.bidding

import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.services.DeviceInfo
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationAppOpenAdRequest
import com.velvovik.mediation.core.MediationBiddingRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import com.velvovik.mediation.core.MediationScreenAd
import com.velvovik.mediation.core.RtbMediationAdapter
import com.velvovik.sdk.AdFormat
import errors.AdError

class BidRequest2(
    format: AdFormat,
    id: String
) : BannerAdRequest2(format, id), MediationBiddingRequest,
    MediationInterstitialAdRequest, MediationRewardedAdRequest, MediationAppOpenAdRequest {

    /**
     * Markup stays null until BidUnit.onAdLoaded stores a bid response, so the first call fetches
     * a bid and a later call loads through the banner path; a disabled client RTB or a non-RTB
     * adapter reports an error and yields null.
     */
    override fun requestAd(adapter: MediationAdapter): BidEventListener? {
        return if (markup != null) super.requestAd(adapter)
        else if (adapter is RtbMediationAdapter) {
            if (adapter.isClientRtbDisabled) {
                onError(AdError("Client RTB disabled"))
            } else return adapter.fetchAdBid(this)
            null
        } else {
            onError(AdError("Fetch ad bid failed for not RTB adapter"))
            null
        }
    }

    override fun onAdLoaded(ad: MediationScreenAd) {

        onAdLoaded(ad, null)
    }

    override fun getServices(): DeviceInfo = AdServices.deviceInfo
}
