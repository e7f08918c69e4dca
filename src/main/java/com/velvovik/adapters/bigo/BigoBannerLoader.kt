/*
 * Builds and starts an SDK banner load as soon as the loader is constructed, choosing ad sizes
 * from the mediation request and passing this adapter as the load listener. toMediationAd wraps a
 * loaded BannerAd in BigoBannerAd, and attachAd binds that wrapper to the banner request.
 */
package com.velvovik.adapters.bigo

import com.bumptech.glide.d_2
import com.velvovik.internal.content.banner.BannerAdRequest2 as BannerAdRequestImpl
import com.velvovik.internal.content.nativead.AdLoadRequest as MediationRequestImpl
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.MediationBannerAdRequest as MediationBannerRequest
import com.velvovik.mediation.core.MediationRequest
import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.BannerAd
import sg.bigo.ads.api.BannerAdLoader
import sg.bigo.ads.api.BannerAdRequest

internal class BigoBannerLoader(
    request: MediationBannerRequest
) : BigoBidAdapter<BannerAd, BigoBannerAd>(request) {

    override fun toMediationAd(ad: BannerAd): BigoBannerAd = BigoBannerAd(ad)

    init {
        // Both casts assume the request is an AdLoadRequest and a BannerAdRequest2; any other type
        // throws ClassCastException during construction.
        val requestImpl = request as MediationRequestImpl
        val adRequest = BannerAdRequest.Builder()
            .withSlotId(requestImpl.unitId)
        val bannerRequest = request as BannerAdRequestImpl
        // sizeIndex 2 takes priority over the adaptive and inline flags, so an adaptive request
        // with sizeIndex 2 still asks only for MEDIUM_RECTANGLE.
        if (bannerRequest.sizeIndex == 2) {
            adRequest.withAdSizes(AdSize.MEDIUM_RECTANGLE)
        } else if (bannerRequest.bannerSize.isAdaptive || bannerRequest.bannerSize.isInline()) {
            // The adaptive size is computed for the requested width, and the standard BANNER size
            // is offered as a second acceptable size.
            adRequest.withAdSizes(
                AdSize.getAdaptiveAdSize(
                    AdServices.contextService.getContext(),
                    bannerRequest.bannerSize.width
                ),
                AdSize.BANNER
            )
        } else {
            adRequest.withAdSizes(AdSize.BANNER)
        }
        // With null or empty markup, withBid is skipped and the request loads by slot id alone.
        if (!requestImpl.markup.isNullOrEmpty()) {
            adRequest.withBid(requestImpl.markup)
        }
        BannerAdLoader.Builder()
            .withAdLoadListener(this)
            .withExt(d_2.a0(request))
            .build()
            .loadAd(adRequest.build())
    }

    override fun attachAd(request: MediationRequest, ad: BigoBannerAd) {
        ((request as MediationRequestImpl).asBannerRequest() as BannerAdRequestImpl).bindToAd(ad)
    }
}
