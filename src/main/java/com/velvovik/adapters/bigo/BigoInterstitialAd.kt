/*
 * Adapts a loaded SDK interstitial to a mediation screen ad. showScreen checks expiry, registers
 * this object for SDK interaction callbacks and shows the ad on the listener's activity; each
 * callback is then forwarded to the inherited listener, with opening reported as shown and closing
 * as dismissed.
 */
package com.velvovik.adapters.bigo

import com.bumptech.glide.d_2
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationScreenAd
import errors.AdError as MediationAdError
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.InterstitialAd

internal class BigoInterstitialAd(
    val view: InterstitialAd
) : BaseMediationAd(), MediationScreenAd, AdInteractionListener {

    override fun isExpired(): Boolean {
        return super.isExpired() || view.isExpired
    }

    override fun destroy() {
        super.destroy()
        view.destroy()
    }

    override fun showScreen(listener: MediationAdListener) {
        // An expired ad is reported as NOT_READY and is never shown.
        if (view.isExpired) {
            listener.onAdFailed(this, MediationAdError.NOT_READY)
        } else {
            // Registered before show so the events raised during display reach this object.
            view.setAdInteractionListener(this)
            view.show(listener.contextService.activity)
        }
    }

    override fun onAdError(error: AdError) {
        listener?.onAdFailed(this, d_2.Z(error))
    }

    override fun onAdOpened() {
        listener?.onAdShown(this)
    }

    override fun onAdClosed() {
        listener?.onAdDismissed(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdImpression() {
        listener?.onAdImpression(this)
    }
}
