/*
 * Turns Google full-screen content events into calls on the SDK's own listeners, in one of two
 * modes chosen by the constructor. Mode 0 serves a BaseMediationAd with an optional AdBridge and
 * reports clicks, show, dismiss, show failures, impressions, paid events and rewards to the ad's
 * listener. Mode 1 serves an AbstractAdViewAdapter with a MediationInterstitialListener, forwards
 * open and close, and leaves the other content events to the base class.
 * GoogleFullScreenAd.showScreen creates a mode 0 instance and installs it as both the content
 * callback and the paid-event listener.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.wrapper.AdBridge
import com.velvovik.mediation.core.BaseMediationAd
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.gms.ads.rewarded.RewardItem
import errors.AdError as AdError2

/**
 * The fields are typed Any so that one class can serve both modes; each handler casts ad and
 * wrapper according to mode.
 */
class FullScreenCallback private constructor(
    val mode: Int,
    val ad: Any,
    val wrapper: Any?
) : FullScreenContentCallback(),
OnPaidEventListener, OnUserEarnedRewardListener {

    constructor(adapter: AbstractAdViewAdapter, listener: MediationInterstitialListener)
            : this(1, adapter, listener)

    constructor(ad: BaseMediationAd, wrapper: AdBridge?)
            : this(0, ad, wrapper)

    override fun onAdClicked() {
        when (mode) {
            0 -> (ad as BaseMediationAd).listener?.onAdClicked(ad)
            else -> super.onAdClicked()
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            0 -> (ad as BaseMediationAd).listener?.onAdDismissed(ad)
            else -> {
                wrapper as MediationInterstitialListener
                wrapper.onAdClosed(ad as AbstractAdViewAdapter)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (mode) {
            0 -> {
                // The bare cast smart-casts ad, so the listener call below can use it without
                // casting again.
                ad as BaseMediationAd
                // Errors from the velvovik domain keep their own code and message.
                // Google codes 1 and 2 map to an internal error, code 3 maps to code 13, and any
                // other code maps to 0 with the message.
                val adError = if (error.domain == "com.velvovik") {
                    AdError2(error.code, error.message)
                } else {
                    when (error.code) {
                        1, 2 -> AdError2.INTERNAL_ERROR
                        3 -> AdError2(13, null)
                        else -> AdError2(0, error.message)
                    }
                }
                ad.listener?.onAdFailed(ad, adError)
            }
            else -> super.onAdFailedToShowFullScreenContent(error)
        }
    }

    override fun onAdImpression() {
        when (mode) {
            // reportImpression either reports revenue at once or schedules the impression after
            // AdapterUtils.loadTimeout.
            0 -> (ad as BaseMediationAd).reportImpression(wrapper as AdBridge?)
            else -> super.onAdImpression()
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (mode) {
            0 -> (ad as BaseMediationAd).listener?.onAdShown(ad)
            else -> {
                wrapper as MediationInterstitialListener
                wrapper.onAdOpened(ad as AbstractAdViewAdapter)
            }
        }
    }

    /**
     * applyRevenue also calls the listener's onAdImpression, so a paid event reports an impression
     * as well.
     */
    override fun onPaidEvent(value: AdValue) {
        (ad as BaseMediationAd).applyRevenue(value, wrapper as AdBridge?)
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        (ad as BaseMediationAd).listener?.onAdReward(ad)
    }

}
