/*
 * Show-time events default to empty bodies, so implementers override only what they need;
 * onAdFailed and getActivity must always be written. format and contextService tell an ad what it
 * is and where it shows.
 */
package com.velvovik.mediation.api

import android.app.Activity
import com.velvovik.mediation.MediationContextService
import com.velvovik.mediation.MediationLogger
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import errors.AdError

/**
 * Receives the events of a loaded ad while it is shown. An event its owner does not handle does
 * nothing.
 */
interface MediationAdListener : MediationLogger {
    val format: AdFormat
    /**
     * Supplies the application and the resumed activity an ad shows in.
     */
    val contextService: MediationContextService

    /** The ad was seen: the impression is billed. */
    fun onAdImpression(ad: MediationAd) {}

    /**
     * MediationNativeAd.onClick reports here for each click on a clickable asset.
     */
    fun onAdClicked(ad: MediationAd) {}

    /** A full-screen ad opened, or a native ad was bound into its view. */
    fun onAdShown(ad: MediationAd) {}

    fun onAdRendered(ad: MediationAd) {}

    /** The video played to its end. */
    fun onAdCompleted(ad: MediationAd) {}

    /** The user earned the reward. */
    fun onAdReward(ad: MediationAd) {}

    /** A full-screen ad closed. */
    fun onAdDismissed(ad: MediationAd) {}

    fun onAdExpired(ad: MediationAd) {}

    /** The ad failed to show. */
    fun onAdFailed(ad: MediationAd, error: AdError)

    /** The activity to show the ad in, or null after reporting the failure. */
    fun getActivity(ad: MediationAd): Activity?
}
