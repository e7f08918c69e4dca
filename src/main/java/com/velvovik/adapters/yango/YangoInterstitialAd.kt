/*
 * Wraps a loaded Yandex interstitial as a mediation screen ad, reading its creative id at
 * construction. showScreen attaches this object as the ad's event listener and shows the ad on the
 * activity supplied by the mediation listener. Clicks, shows, impressions, dismissals and show
 * failures are then forwarded to the listener, with show failures mapped to error 0.
 */
package com.velvovik.adapters.yango

import errors.AdError as AdError2
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationScreenAd
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

internal class YangoInterstitialAd(
    private val ad: InterstitialAd
) : BaseMediationAd(), MediationScreenAd, InterstitialAdEventListener {

    init {
        creativeId = ad.info.getCreativeId()
    }

    override fun showScreen(listener: MediationAdListener) {
        // Without an activity the method returns without showing anything and without reporting an
        // error.
        val activity = listener.getActivity(this) ?: return
        // The event listener is attached only at show time, so events are forwarded only after
        // showScreen has been called.
        ad.setAdEventListener(this)
        ad.show(activity)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdShown() {
        listener?.onAdShown(this)
    }

    override fun onAdFailedToShow(adError: AdError) {
        listener?.onAdFailed(this, AdError2(0, adError.description))
    }

    override fun onAdImpression(data: ImpressionData?) {
        reportImpression(data)
    }

    override fun onAdDismissed() {
        listener?.onAdDismissed(this)
    }
}
