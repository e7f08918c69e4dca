/*
 * Holds stateless helpers shared by the InMobi adapter classes. They turn a prefetched bid into a
 * bidding result, map InMobi request statuses to AdError, build the extras map sent with each
 * request, and copy creative and price data onto a loaded ad.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.MediationBiddingRequest
import com.velvovik.mediation.core.MediationRequest
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import errors.AdError

internal class InMobiBridge private constructor() {

    companion object {

        fun applyBid(
            info: AdMetaInfo,
            baseAd: BaseMediationAd?,
            request: MediationRequest?
        ): Boolean {
            // This completes only when the request is a bidding request and the ad is a BiddingAd,
            // and true tells the caller that both were consumed. Example: a bid of 2.5 sets
            // costPerMille to 2.5 and calls onAdLoaded with a null second argument.
            if (request is MediationBiddingRequest) {
                (baseAd as? BiddingAd)?.let {
                    it.creativeId = info.creativeID
                    it.costPerMille = info.bid
                    it.revenuePrecision = 1

                    (request as AdLoadRequest).onAdLoaded(it, null)
                    return true
                }
            }
            return false
        }

        /**
         * Example: NETWORK_UNREACHABLE becomes NO_CONNECTION. The five setup and configuration
         * codes share one error with code 10 and the status message, and any unlisted code gives
         * code 0.
         */
        fun toAdError(status: InMobiAdRequestStatus): AdError = when(status.statusCode) {
            InMobiAdRequestStatus.StatusCode.NO_FILL -> AdError.NO_FILL
            InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE -> AdError.NO_CONNECTION
            InMobiAdRequestStatus.StatusCode.REQUEST_INVALID,
            InMobiAdRequestStatus.StatusCode.MISSING_REQUIRED_DEPENDENCIES,
            InMobiAdRequestStatus.StatusCode.MONETIZATION_DISABLED,
            InMobiAdRequestStatus.StatusCode.CALLED_FROM_WRONG_THREAD,
            InMobiAdRequestStatus.StatusCode.CONFIGURATION_ERROR -> AdError(10, status.message)
            InMobiAdRequestStatus.StatusCode.AD_NO_LONGER_AVAILABLE -> AdError.EXPIRED
            else -> AdError(0, status.message)
        }

        fun buildRequestParams(request: MediationRequest): HashMap<String, String> {
            val map = HashMap<String, String>()

            // Only a coppa() result of exactly true sends "1". Both false and null send "0".
            map["coppa"] = if (AdServices.consentInfo.coppa() == true) "1" else "0"

            // Values from the request parameters take priority and are converted with toString.
            // The literals are used only when a parameter is absent.
            map["tp"] = request.getParameter("cas_mediation")?.toString() ?: "c_casai"
            map["tp-ver"] = request.getParameter("cas_mediation_sdk_ver")?.toString()
                ?: "4.6.3"

            return map
        }

        fun applyAdMetaInfo(
            info: AdMetaInfo,
            ad: BaseMediationAd,
            request: MediationRequest
        ) {
            ad.creativeId = info.creativeID
            // A bid of zero or less leaves price and precision untouched. With a bid of 1.2 and no
            // markup, costPerMille becomes 1.2 and precision becomes 2.
            if (info.bid > 0.0) {
                ad.costPerMille = info.bid
                ad.revenuePrecision = if (request.markup != null)
                    1 else 2
            }
        }
    }
}
