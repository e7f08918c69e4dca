package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.GadLoadBridge
import com.velvovik.adapters.google.core.GoogleAdInfoHolder
import com.velvovik.adapters.google.wrapper.AdBridge
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationRequest
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener

abstract class GoogleAdListenerBase(request: MediationRequest) : AdListener(),
    OnPaidEventListener,
    GoogleAdInfoHolder {

    var request: MediationRequest? = request

    private var adInfo: GadLoadBridge? = null

    final override fun getAdInfo(): GadLoadBridge? {
        return adInfo
    }

    final override fun setAdInfo(value: GadLoadBridge?) {
        adInfo = value
    }

    protected var adWrapper: AdBridge? = null

    var mediationAd: BaseMediationAd? = null

    final override fun onAdClicked() {
        val mediation = mediationAd ?: return
        mediation.listener?.onAdClicked(mediation)
    }

    final override fun onAdFailedToLoad(error: LoadAdError) {
        val parentRequest = request
        if (parentRequest != null) {
            request = null
            (parentRequest as AdLoadRequest).onError(AdEventHelper.toLoadError(error))
            return
        }
        val mediation = mediationAd ?: return
        mediation.listener?.onAdFailedToLoad(mediation, AdEventHelper.toLoadError(error))
    }

    final override fun onAdImpression() {
        val mediation = mediationAd ?: return
        AdEventHelper.trackImpression(mediation, adWrapper)
    }

    final override fun onPaidEvent(value: AdValue) {
        val mediation = mediationAd ?: return
        AdEventHelper.trackPaidEvent(mediation, value, adWrapper)
    }
}
