/*
 * Loads and shows rewarded ads, and after a rewarded load failure may load an interstitial in its
 * place, steering the format through formatCode and setFormat. On dismissal the user is rewarded
 * if markRewardEligible fired during the show, if formatCode is 1, or if the ad source's remote
 * config sets always_reward_user to 1. rewardUser logs the reward event at most once per content
 * through a flag. The retry delay is always zero, so no interval throttles rewarded shows.
 */
package com.velvovik.internal.content.screen

import errors.AdError as AdError2
import com.velvovik.internal.services.AdServices
import android.util.Log
import com.velvovik.internal.content.CasAdContent
import com.velvovik.internal.content.MediationExtras
import com.velvovik.internal.main.MainAdAdapter

import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import logging.AdLog

import java.util.concurrent.atomic.AtomicBoolean

class RewardedScreenAd(
    casId: String
) : ScreenAd(AdFormat.REWARDED, casId) {

    /**
     * Null means the global rewardedExtraFill setting decides; a remote rewarded_extra_fill value
     * set in onInitialized overrides it.
     */
    var extraFillEnabled: Boolean? = null

    // 7 while an interstitial is being loaded in place of the rewarded ad
    var formatCode = 2
    val rewardEligible = AtomicBoolean(false)

    /**
     * With formatCode 1, the request format reads INTERSTITIAL only while onAdLoadFailed runs, and
     * is then set back to REWARDED.
     */
    override fun reportLoadError(error: AdError2) {
        val requestRef = adRequest
        if (formatCode == 1) {
            val screenRequest = requestRef as ScreenAdRequest
            screenRequest.format = AdFormat.INTERSTITIAL
            onAdLoadFailed(error)
            screenRequest.format = AdFormat.REWARDED
            return
        }
        onAdLoadFailed(error)
    }

    fun rewardUser(content: CasAdContent, ad: MediationAd) {
        // Flag 4 on the content lets the reward fire at most once per content, even if more than
        // one path calls this.
        if (!content.testAndSetFlag(4)) {
            if (AdLog.isLoggable(this, Log.VERBOSE)) {
                AdLog.log(this, "${ad.sourceName}: User Earned Reward", Log.VERBOSE)
            }
            // The reward event is logged against the content and run on the ad executor; a null
            // event is skipped.
            val rewardEvent = content.mainAdapterData.eventService.createEvent(5)
            if (rewardEvent != null) {
                rewardEvent.logLoad(content, null)
                AdExecutor.execute(rewardEvent)
            }
            try {
                if (dismissCallback != null) {
                    return
                }
            } catch (t: Throwable) {
                AdLog.log(this, "On User earned reward " + Log.getStackTraceString(t), Log.ERROR)
                return
            }
        }
    }

    override fun getRetryDelay(): Int {
        return 0
    }

    override fun onAdLoadFailed(cause: AdError2) {
        // The fallback starts only from formatCode 2 and not for error code 9. Once formatCode is
        // 7, a failure of the fallback goes to the base handler and is not retried as another
        // fallback.
        if (formatCode == 2
            && cause.code != 9
            && extraFillEnabled ?: AdServices.settings.rewardedExtraFill
        ) {
            AdLog.log(this, "Try load Interstitial Ad for Rewarded", Log.INFO)
            formatCode = 7
            // Reloads with the same loadMode; formatCode 7 makes setFormat choose INTERSTITIAL.
            startLoad(loadMode)
        } else {
            super.onAdLoadFailed(cause)
        }
    }

    override fun onAdDismissed(ad: MediationAd) {
        val content = this.tracker
        if (content != null) {
            // rewardEligible is set by markRewardEligible during the show; formatCode 1 rewards
            // regardless of it.
            if (rewardEligible.get() || formatCode == 1) {
                rewardUser(content, ad)
            } else {
                val registry = (ad.extras as? MediationExtras)?.source
                val remoteConfig = registry?.config
                // Only the integer value 1 of always_reward_user rewards a view that was not
                // marked eligible; a missing source or config yields null, so no reward.
                val allowReward = remoteConfig?.getIntParameter(0, "always_reward_user")
                if (allowReward == 1) {
                    if (AdLog.isLoggable(this, Log.DEBUG)) {
                        AdLog.log(this, "${ad.sourceName}: Remote config allows rewarding the user", Log.DEBUG)
                    }
                    rewardUser(content, ad)
                }
            }
        }
        // Cleared before super so the next show starts ineligible, whether or not a reward fired.
        rewardEligible.set(false)
        super.onAdDismissed(ad)
    }

    override fun markRewardEligible(ad: MediationAd) {
        rewardEligible.set(true)
    }

    override fun onInitialized(mainAdapter: MainAdAdapter) {
        super.onInitialized(mainAdapter)
        if (mainAdapter.isInitialized) {
            val extraFill = mainAdapter.config.getOptionalBoolean("rewarded_extra_fill")
            if (extraFill != null) {
                extraFillEnabled = extraFill
                AdLog.log(this, "Extra fill interstitial ad enabled = $extraFill by remote configuration", Log.DEBUG)
            }
        }
    }

    /**
     * formatCode 1 forces REWARDED and 7 forces INTERSTITIAL whatever format is passed; the chosen
     * format's index then becomes the new formatCode.
     */
    override fun setFormat(format: AdFormat) {
        val resolvedFormat = when (formatCode) {
            1 -> AdFormat.REWARDED
            7 -> AdFormat.INTERSTITIAL
            else -> format
        }
        formatCode = resolvedFormat.index

        super.setFormat(resolvedFormat)
    }
}
