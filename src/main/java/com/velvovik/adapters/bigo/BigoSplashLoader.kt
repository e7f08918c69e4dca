/*
 * Starts an SDK splash load in the constructor, with this adapter as the load listener. Unlike the
 * other screen loaders, the request also carries the app's logo and name. toMediationAd wraps a
 * loaded SplashAd in BigoSplashAd, and attachAd passes it to the screen request through
 * onAdLoaded.
 */
package com.velvovik.adapters.bigo

import com.bumptech.glide.d_2
import com.velvovik.internal.content.nativead.AdLoadRequest as MediationRequestImpl
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationRequest
import sg.bigo.ads.api.SplashAd
import sg.bigo.ads.api.SplashAdLoader
import sg.bigo.ads.api.SplashAdRequest

internal class BigoSplashLoader(
    request: AdLoadRequest
) : BigoBidAdapter<SplashAd, BigoSplashAd>(request) {

    override fun toMediationAd(ad: SplashAd): BigoSplashAd {
        return BigoSplashAd(ad)
    }

    init {
        // The logo is the logo resource id from the application's ApplicationInfo, and the name
        // comes from AdServices.deviceInfo.
        val adRequest = SplashAdRequest.Builder()
            .withSlotId(request.unitId)
            .withAppLogo(AdServices.contextService.getContext().applicationInfo.logo)
            .withAppName(AdServices.deviceInfo.appName)
        // Bid markup is added only when it is neither null nor empty.
        if (!request.markup.isNullOrEmpty()) {
            adRequest.withBid(request.markup)
        }
        SplashAdLoader.Builder()
            .withAdLoadListener(this)
            .withExt(d_2.a0(request))
            .build()
            .loadAd(adRequest.build())
    }

    override fun attachAd(request: MediationRequest, ad: BigoSplashAd) {
        (request as MediationRequestImpl).asScreenRequest().onAdLoaded(ad)
    }
}
