package com.velvovik.internal.content.screen

import app.group.ui.AdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.AdLoadListener
import com.velvovik.mediation.core.AdRequestCallback
import com.velvovik.mediation.core.AdRequestObserver
import com.velvovik.mediation.core.MediationRewardedAd2
import com.velvovik.sdk.AdFormat

/**
 * Load request for a full-screen ad that also carries the dismiss callback for the current show.
 */
class ScreenAdRequest(
    format: AdFormat,
    casId: String
) : AdLoadRequest(format, casId), AdRequestCallback, AdLoadListener, AdRequestObserver {

    init {
        priority = 0
    }

    var dismissCallback: AdContent? = null

    /**
     * Rewarded ad requests are routed into the normal loaded path with no extra data.
     */
    override fun onAdRequested(ad: MediationRewardedAd2) {
        onAdLoaded(ad, null)
    }
}
