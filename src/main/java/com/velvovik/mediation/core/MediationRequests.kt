/*
 * Splits MediationRequest by format, so each MediationAdapter.loadAd overload receives its own
 * type, and adds the per-format success callbacks.
 */
package com.velvovik.mediation.core

import com.velvovik.mediation.MediationNativeAd

/** A banner load: the request is sized and takes a MediationBannerAd. */
interface MediationBannerAdRequest : MediationRequest

/** A full-screen load; it takes a MediationScreenAd. */
interface MediationScreenAdRequest : MediationRequest {
    /**
     * Full-screen loads report success with the screen ad itself.
     */
    fun onAdLoaded(ad: MediationScreenAd)
}

/**
 * Interstitial, rewarded and app-open requests add no members; their types only select the loadAd
 * overload.
 */
interface MediationInterstitialAdRequest : MediationScreenAdRequest

interface MediationRewardedAdRequest : MediationScreenAdRequest

interface MediationAppOpenAdRequest : MediationScreenAdRequest

interface MediationNativeAdRequest : MediationRequest {
    /**
     * Native loads report success here, with the native ad's assets.
     */
    fun onAdReady(ad: MediationNativeAd)
}

/** A client-side bid: the adapter fetches a price for it instead of loading content. */
interface MediationBiddingRequest : MediationRequest

/** Told when the requested banner size changes. */
interface AdSizeListener {
    fun onValueChanged(value: ads.AdSize)
}

/** A loader that starts its work on the load thread once the adapter returned it. */
interface MediationRequestListener : BidEventListener {
    fun startWork(request: MediationRequest)
}

/** A native loader that loads on the UI thread after its work started. */
interface MediationNativeLoader : BidEventListener {
    fun load(request: MediationRequest)
}
