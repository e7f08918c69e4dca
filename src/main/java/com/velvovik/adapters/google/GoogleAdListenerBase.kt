/*
 * Forwards Google Mobile Ads listener events (click, load failure, impression, paid event) to the
 * mediation layer. While `request` is still set, a load failure goes to that request. Once a
 * subclass has stored the loaded ad in `mediationAd`, and its `adWrapper` if there is one, later
 * events go to that ad instead.
 */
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

    /**
     * Non-null only while the load is unresolved; nulling it makes later failures go to
     * `mediationAd`'s listener instead.
     */
    var request: MediationRequest? = request

    final override var bridge: GadLoadBridge? = null

    var adWrapper: AdBridge? = null

    var mediationAd: BaseMediationAd? = null

    final override fun onAdClicked() {
        val mediation = mediationAd ?: return
        mediation.listener?.onAdClicked(mediation)
    }

    final override fun onAdFailedToLoad(error: LoadAdError) {
        val parentRequest = request
        if (parentRequest != null) {
            // `request` is cleared before `onError`, so a second failure callback cannot reach the
            // same request again.
            request = null
            (parentRequest as AdLoadRequest).onError(error.toAdError())
            return
        }
        val mediation = mediationAd ?: return
        mediation.listener?.onAdFailed(mediation, error.toAdError())
    }

    final override fun onAdImpression() {
        val mediation = mediationAd ?: return
        // `adWrapper` can be null here when the subclass got no wrapper at load time.
        mediation.reportImpression(adWrapper)
    }

    final override fun onPaidEvent(value: AdValue) {
        val mediation = mediationAd ?: return
        mediation.applyRevenue(value, adWrapper)
    }
}
