/*
 * Starts a Bigo native ad load as soon as the loader is constructed and turns the result into a
 * BigoNativeAd. The base class receives the SDK callbacks, calls toMediationAd, and then either
 * holds the ad for a bid or passes it to attachAd, which reports it ready. The request must be an
 * AdLoadRequest, because both init and attachAd cast it.
 */
package com.velvovik.adapters.bigo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View.MeasureSpec
import com.bumptech.glide.d_2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationRequest
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.NativeAd
import sg.bigo.ads.api.NativeAdLoader
import sg.bigo.ads.api.NativeAdRequest

internal class BigoNativeLoader(request: MediationNativeAdRequest) : BigoBidAdapter<NativeAd, BigoNativeAd>(request) {

    override fun toMediationAd(ad: NativeAd): BigoNativeAd {
        ad
        return BigoNativeAd().also {
            it.nativeAd = ad
            it.headline = ad.title
            it.body = ad.description
            it.callToAction = ad.callToAction
            // A non-empty warning takes the advertiser slot; otherwise the advertiser name is
            // used, and an empty name is stored as null.
            it.advertiser = if (ad.warning.isNullOrEmpty()) ad.advertiser.ifEmpty { null } else ad.warning
            it.hasVideoContent = ad.creativeType == NativeAd.CreativeType.VIDEO
            // Only a transparent placeholder drawable is set, and only when the SDK reports an
            // icon.
            if (ad.hasIcon()) it.icon = ColorDrawable(Color.TRANSPARENT)
            it.mediaContentHeightRequired = MeasureSpec.UNSPECIFIED
            it.mediaContentAspectRatio = ad.mediaContentAspectRatio
            it.creativeId = ad.creativeId
            // The converted ad itself receives the SDK ad's interaction callbacks.
            ad.setAdInteractionListener(it)
        }
    }

    override fun attachAd(request: MediationRequest, ad: BigoNativeAd) {
        request as AdLoadRequest
        request.onAdReady(ad)
    }

    init {
        request as AdLoadRequest
        val builder = NativeAdRequest.Builder().withSlotId(request.unitId)

        // Non-empty markup is passed on as the bid; otherwise the slot is requested by its id
        // alone.
        if (!request.markup.isNullOrEmpty()) {
            builder.withBid(request.markup)
        }

        val adLoader = NativeAdLoader.Builder()
            .withAdLoadListener(this)
            .withExt(d_2.a0(request))
            .build()

        // This loader is the load listener, so results arrive in the base class onAdLoaded or
        // onError.
        adLoader.loadAd(builder.build())
    }

}
