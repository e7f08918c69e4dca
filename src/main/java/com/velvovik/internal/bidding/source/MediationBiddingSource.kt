/*
 * Builds an OpenRTB bid request for a mediation bidder by overriding the base class's section
 * writers, each called with the JsonWriter for one section after the base fields are written.
 * Impressions get an ext.ad_type label from the ad format, user data carries the signal data, and
 * regs.ext and app.publisher are filled from AdServices. Ad markup is read back from the bid's
 * ext.signaldata.
 */
package com.velvovik.internal.bidding.source

import com.velvovik.internal.JsonWriter
import com.velvovik.internal.bidding.OpenRtbBidRequest
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.sdk.AdFormat

class MediationBiddingSource(
    data: SourceSettings,
    request: AdLoadRequest,
    endpoint: String,
    @Bidder bidder: Int
) : OpenRtbBidRequest(data, request, endpoint, bidder) {

    override fun getMarkup(bid: BidResponse): String? {
        // The result is null when the bid has no JSON, no ext object or no signaldata key.
        val ext = bid.json?.optJSONObject("ext")
        return ext?.opt("signaldata")?.toString()
    }

    override fun writeImp(imp: JsonWriter) {
        super.writeImp(imp)

        imp.name("ext")
        imp.open(3, "{")
        // Banner is checked before the index mapping, so a banner format always gets "banner". A
        // non-banner format whose index is outside 1..4 still writes ad_type, as an empty string.
        val type = if (request.format.isBanner) {
            "banner"
        } else {
            when (request.format.index) {
                1 -> "interstitial"
                2 -> "rewarded"
                3 -> "appopenad"
                4 -> "native"
                else -> ""
            }
        }
        imp.name("ad_type")
        imp.value(type)
        imp.close(3, 5, "}")
    }

    override fun writeBannerImp(request: MediationBannerAdRequest, banner: JsonWriter) {
        // The request must be a BannerAdRequest2, or this cast throws ClassCastException.
        val bannerRequest = request as BannerAdRequest2
        bannerRequest.bannerSize.width.let {
            banner.name("w")
            banner.value(it)
        }
        bannerRequest.bannerSize.height.let {
            banner.name("h")
            banner.value(it)
        }
    }

    override fun writeVideoImp(imp: JsonWriter) {
        // Only the interstitial format gives instl 1, so rewarded and every other format get 0.
        val instl = request.format == AdFormat.INTERSTITIAL
        imp.name("instl")
        imp.value(if (instl) 1 else 0)
    }

    override fun writeNativeImp(request: MediationNativeAdRequest, imp: JsonWriter) {
    }

    override fun writeRegsExt(regsExt: JsonWriter) {
        val f = AdServices.consentInfo
        if (f.isAvailable) {
            // Consent is written only when consent info is available and getConsent returns a
            // non-null answer. The TCF string below is written whether or not consent info is
            // available.
            f.getConsent(33)?.let {
                regsExt.name("consent")
                regsExt.value(if (it) 1 else 0)
            }
        }
        AdServices.gppData.tcString?.let {

            regsExt.name("tcf_consent_string")
            regsExt.value(it)
        }
    }

    override fun writeUser(user: JsonWriter) {
        // After the base user fields, this writes "data":[{"segment":[{"signal":<signalData>}]}].
        super.writeUser(user)
        user.name("data")
        user.open(1, "[")
        user.open(3, "{")
        user.name("segment")
        user.open(1, "[")
        user.open(3, "{")
        user.name("signal")
        user.value(signalData)
        user.close(3, 5, "}")
        user.close(1, 2, "]")
        user.close(3, 5, "}")
        user.close(1, 2, "]")
    }

    override fun writeApp(app: JsonWriter) {
        super.writeApp(app)
        // The publisher object is always written, and it stays empty when both id and name are
        // null.
        app.name("publisher")
        app.open(3, "{")
        with(AdServices.deviceInfo) {
            publisherId?.let {
                app.name("id")
                app.value(it)
            }
            publisherName?.let {
                app.name("name")
                app.value(it)
            }
        }
        app.close(3, 5, "}")
    }

}
