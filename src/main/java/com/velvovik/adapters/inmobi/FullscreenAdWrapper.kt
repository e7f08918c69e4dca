/*
 * Wraps one loaded fullscreen ad from any of several ad SDKs behind the single MediationScreenAd
 * interface. Each constructor stores the ad with a type tag. showScreen uses that tag to cast the
 * ad back, register this wrapper as its event listener and show it on the current activity. The
 * SDK then calls the overridden listener methods, which forward clicks, rewards, impressions and
 * dismissals to the listener held by BaseMediationAd. The InMobi path registers nothing here,
 * because its events go to the listener given when the InMobi ad was created.
 */
package com.velvovik.adapters.inmobi

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.velvovik.adapters.yango.getCreativeId
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationScreenAd
import com.inmobi.ads.InMobiInterstitial
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import errors.AdError

/**
 * The primary constructor is private, so an ad and its tag can only be paired through the typed
 * constructors below. This keeps every cast in showScreen matching the stored object.
 */
internal class FullscreenAdWrapper private constructor(
    private val ad: Any,
    private val adType: Int
) : BaseMediationAd(), MediationScreenAd, PAGRewardedAdInteractionListener,
    PAGInterstitialAdInteractionListener, PAGAppOpenAdInteractionListener,
    AppOpenAdEventListener {

    constructor(ad: InMobiInterstitial) : this(ad, AD_INTERSTITIAL)

    constructor(ad: PAGRewardedAd) : this(ad, AD_REWARDED)

    constructor(ad: PAGInterstitialAd) : this(ad, AD_INTERSTITIAL_PAG)

    constructor(ad: PAGAppOpenAd) : this(ad, AD_APP_OPEN)

    /**
     * Only the AppOpenAd path reads a creative id up front, from the ad's info at wrap time.
     */
    constructor(ad: AppOpenAd) : this(ad, AD_APP_OPEN_YANDEX) {
        creativeId = ad.info.getCreativeId()
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onUserEarnedRewardFail(code: Int, message: String?) {}

    override fun onUserEarnedReward(rewardItem: PAGRewardItem?) {
        listener?.onAdReward(this)
    }

    override fun onAdDismissed() {
        listener?.onAdDismissed(this)
    }

    /**
     * A show event is reported as an impression. onAdShown below reuses this method, so both SDK
     * spellings take the same path.
     */
    override fun onAdShowed() {
        listener?.onAdImpression(this)
    }

    /** Yandex names the same callback onAdShown. */
    override fun onAdShown() = onAdShowed()

    override fun showScreen(listener: MediationAdListener) {
        when (adType) {
            AD_REWARDED -> {
                (ad as PAGRewardedAd).apply {
                    setAdInteractionListener(this@FullscreenAdWrapper)
                    show(listener.contextService.activity)
                }
            }
            AD_INTERSTITIAL_PAG -> {
                (ad as PAGInterstitialAd).apply {
                    setAdInteractionListener(this@FullscreenAdWrapper)
                    show(listener.contextService.activity)
                }
            }
            AD_APP_OPEN -> {
                (ad as PAGAppOpenAd).apply {
                    setAdInteractionListener(this@FullscreenAdWrapper)
                    show(listener.contextService.activity)
                }
            }
            AD_APP_OPEN_YANDEX -> {
                (ad as AppOpenAd).apply {
                    // If getActivity returns null, no event listener is set, nothing is shown and
                    // no failure is reported.
                    listener.getActivity(this@FullscreenAdWrapper)?.let { activity ->
                        setAdEventListener(this@FullscreenAdWrapper)
                        show(activity)
                    }
                }
            }
            else -> {
                (ad as InMobiInterstitial).apply {
                    // The InMobi interstitial (AD_INTERSTITIAL) lands in this branch. An ad that
                    // is not ready is reported as NOT_READY instead of being shown.
                    if (isReady) show() else listener.onAdFailed(
                        this@FullscreenAdWrapper, AdError.NOT_READY
                    )
                }
            }
        }
    }

    /**
     * Tags must stay distinct, because any tag that showScreen does not match falls to the InMobi
     * branch.
     */
    private companion object {
        const val AD_INTERSTITIAL = 0
        const val AD_REWARDED = 1
        const val AD_INTERSTITIAL_PAG = 2
        const val AD_APP_OPEN = 3
        const val AD_APP_OPEN_YANDEX = 4
    }
}
