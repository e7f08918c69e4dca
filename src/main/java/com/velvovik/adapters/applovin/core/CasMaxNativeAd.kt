/*
 * Exposes a mediation native ad as a MAX native ad whose container is not clickable and whose
 * views are prepared on the main thread.
 */
package com.velvovik.adapters.applovin.core

import android.view.View
import android.view.ViewGroup

import com.applovin.mediation.nativeAds.MaxNativeAd

import com.velvovik.mediation.MediationNativeAd

internal class CasMaxNativeAd(
    val casNative: MediationNativeAd, builder: MaxNativeAd.Builder
) : MaxNativeAd(builder) {

    override fun isContainerClickable(): Boolean {
        return false
    }

    override fun shouldPrepareViewForInteractionOnMainThread(): Boolean {
        return true
    }

    /**
     * Reports success without registering the given views.
     */
    override fun prepareForInteraction(clickableViews: MutableList<View>?, containerView: ViewGroup?): Boolean {
        return true
    }
}
