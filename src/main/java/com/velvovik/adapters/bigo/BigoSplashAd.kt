package com.velvovik.adapters.bigo

import com.bumptech.glide.d_2
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationScreenAd
import errors.AdError as MediationAdError
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.SplashAd
import sg.bigo.ads.api.SplashAdInteractionListener

/**
 * Wraps a loaded splash ad; skipping it or finishing the countdown counts as dismissal, while
 * close events are ignored.
 */
internal class BigoSplashAd(
    val view: SplashAd
) : BaseMediationAd(), MediationScreenAd, SplashAdInteractionListener {

    override fun isExpired(): Boolean {
        // Expired if either the base timer or the network's ad object reports expiry.
        return super.isExpired() || view.isExpired
    }

    override fun destroy() {
        super.destroy()
        view.destroy()
    }

    override fun showScreen(listener: MediationAdListener) {
        // An expired ad is reported as not ready instead of being shown.
        if (view.isExpired) {
            listener.onAdFailed(this, MediationAdError.NOT_READY)
        } else {
            view.setAdInteractionListener(this)
            view.show(listener.contextService.activity)
        }
    }

    /**
     * Skip and finish are the only callbacks forwarded as a dismissal, so onAdClosed stays empty
     * to avoid a second report.
     */
    override fun onAdSkipped() {
        listener?.onAdDismissed(this)
    }

    override fun onAdFinished() {
        listener?.onAdDismissed(this)
    }

    override fun onAdError(error: AdError) {
        listener?.onAdFailed(this, d_2.Z(error))
    }

    override fun onAdOpened() {
        listener?.onAdShown(this)
    }

    override fun onAdClosed() {
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdImpression() {
        listener?.onAdImpression(this)
    }

}
