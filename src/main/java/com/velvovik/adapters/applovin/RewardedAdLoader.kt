/*
 * Supplies a rewarded-format MaxRewardedAdImpl to the fullscreen base, with itself as the ad
 * listener, and passes reward events on to the mediation listener.
 */
package com.velvovik.adapters.applovin

import android.app.Application
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.mediation.ads.MaxRewardedAdImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxReward
import com.applovin.sdk.AppLovinSdk
import com.bumptech.glide.c_2

internal class RewardedAdLoader(format: MaxAdFormat) : AppLovinFullscreenAd(format) {

    override fun createAd(context: Application, unitId: String): MaxFullscreenAdImpl {
        return MaxRewardedAdImpl(
            unitId,
            MaxAdFormat.REWARDED,
            this,
            MaxAdFormat.REWARDED.label,
            c_2.C(AppLovinSdk.getInstance(context)),
            context
        )
    }

    /**
     * Only this loader is passed on; the reward's label and amount are not forwarded.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        listener?.onAdReward(this)
    }
}
