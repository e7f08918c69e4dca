/*
 * Starts an SDK rewarded-video load in the constructor, with this adapter as the load listener and
 * bid markup added when present. toMediationAd wraps a loaded RewardVideoAd, and attachAd hands
 * the wrapper to the screen request.
 */
package com.velvovik.adapters.bigo

import com.bumptech.glide.d_2
import com.velvovik.internal.content.nativead.AdLoadRequest as MediationRequestImpl
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationRequest
import sg.bigo.ads.api.RewardVideoAd
import sg.bigo.ads.api.RewardVideoAdLoader
import sg.bigo.ads.api.RewardVideoAdRequest

internal class BigoRewardedLoader(
    request: AdLoadRequest
) : BigoBidAdapter<RewardVideoAd, BigoRewardedAd>(request) {

    override fun toMediationAd(ad: RewardVideoAd): BigoRewardedAd = BigoRewardedAd(ad)

    init {
        val adRequest = RewardVideoAdRequest.Builder()
            .withSlotId(request.unitId)
        // With null or empty markup the request stays a plain slot-id load.
        if (!request.markup.isNullOrEmpty()) {
            adRequest.withBid(request.markup)
        }
        RewardVideoAdLoader.Builder()
            .withAdLoadListener(this)
            .withExt(d_2.a0(request))
            .build()
            .loadAd(adRequest.build())
    }

    override fun attachAd(request: MediationRequest, ad: BigoRewardedAd) {
        (request as MediationRequestImpl).asScreenRequest().onAdLoaded(ad)
    }
}
