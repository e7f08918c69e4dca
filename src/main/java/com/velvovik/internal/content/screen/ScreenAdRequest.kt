/*
 * Carries interstitial, rewarded and app-open loads in one request type and holds the
 * dismissCallback of the show in progress. Each mediation screen ad result is forwarded to the
 * inherited onAdLoaded with a null second argument.
 */
package com.velvovik.internal.content.screen

import app.group.ui.AdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationAppOpenAdRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import com.velvovik.mediation.core.MediationScreenAd
import com.velvovik.sdk.AdFormat

class ScreenAdRequest(
    format: AdFormat,
    casId: String
) : AdLoadRequest(format, casId), MediationInterstitialAdRequest, MediationRewardedAdRequest, MediationAppOpenAdRequest {

    init {
        priority = 0
    }

    /**
     * ScreenAd clears it after every dismissal and failed show, so it serves one show.
     */
    var dismissCallback: AdContent? = null

    override fun onAdLoaded(ad: MediationScreenAd) {

        onAdLoaded(ad, null)
    }
}
