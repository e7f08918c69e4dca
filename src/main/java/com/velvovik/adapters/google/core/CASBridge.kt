/*
 * Google mediation `Adapter` that sends every ad format through one shared `loadAd` routine.
 * `loadAd` finds the `GadLoadBridge` named by a `BridgeHandle` in the mediation extras. Under the
 * bridge's lock it checks that no ad or error is already recorded, parses the floor price and
 * stores the load callback. If the bridge already holds a request, a ready ad is replayed to it.
 * Otherwise a new request is built with `AdRequestFactory` and set up from the server parameters,
 * the bridge config and the native options. The request is then started with the bridge as its
 * callback. The version methods parse fixed strings, and `initialize` reports success at once.
 */
package com.velvovik.adapters.google.core

import android.content.Context
import android.os.BaseBundle
import android.util.Log
import com.velvovik.internal.main.AdRequestFactory
import com.velvovik.internal.services.AdServices
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.NativeAdMapper
import org.json.JSONObject
import org.json.JSONStringer
import logging.logMessage

class CASBridge : Adapter() {

    companion object {
        fun loadAd(config: MediationAdConfiguration, callback: MediationAdLoadCallback<*, *>) {
            val handle = config.mediationExtras.getParcelable<BridgeHandle>("cas_core")
            // The handle's own bridge is used first, then a lookup of its `adId` in
            // `AdapterUtils.pendingLoads`; a missing handle or failed lookup fails the load with
            // code 10.
            val bridge = if (handle == null) null else handle.bridge ?: AdapterUtils.pendingLoads.get(handle.adId)
            if (bridge == null) {
                callback.onFailure(AdError(10, "Invalid load state", "com.velvovik"))
                return
            }

            // Every path after `lock()` unlocks before logging, calling the callback or calling
            // `onAdLoaded`, so no outside code runs while the lock is held.
            val lock = bridge.lock
            lock.lock()
            if (bridge.gadAd != null) {
                lock.unlock()
                if (AdServices.isDebug()) {
                    bridge.logMessage("(D) Skip load with ad already applied in bridge", Log.DEBUG)
                }
                callback.onFailure(AdapterUtils.internalError)
                return
            }
            val loadError = bridge.loadError
            if (loadError != null) {
                lock.unlock()
                if (AdServices.isDebug()) {
                    bridge.logMessage("(D) Skip load with error", Log.DEBUG)
                }
                callback.onFailure(loadError)
                return
            }

            val label = config.serverParameters.getString("label")
            // "1.25" parses directly; "1,25" fails first and then parses as 1.25 after the comma
            // swap. A missing label or text such as "abc" gives null and fails the load.
            val floor = label?.run {
                toDoubleOrNull() ?: replace(',', '.').toDoubleOrNull()
            }
            if (floor == null) {
                lock.unlock()
                if (AdServices.isDebug()) {
                    bridge.logMessage("(D) Skip load with invalid floor: $label", Log.DEBUG)
                }
                callback.onFailure(AdError(10, "Invalid floor: $label", "com.velvovik"))
                return
            }
            // Both are recorded while the lock is still held, before either the replay branch or
            // the new-request branch runs.
            bridge.floorPrice = floor
            bridge.loadCallback = callback

            // An earlier call already created a request, so none is made here; a pending ad is
            // delivered at once, otherwise the stored callback waits for the request to finish.
            val parentRequest = bridge.pendingContent
            if (parentRequest != null) {
                val ad = bridge.pendingAd
                lock.unlock()
                if (ad != null) {
                    bridge.onAdLoaded(parentRequest, ad)
                }
                return
            }
            val request = try {
                AdRequestFactory.createRequest(bridge.adFormat, AdRequestFactory.currentCasId)
            } catch (t: Throwable) {
                lock.unlock()
                // A factory failure is reported through the callback just stored on the bridge.
                bridge.loadCallback?.onFailure(AdapterUtils.internalError)
                return
            }
            lock.unlock()
            bridge.pendingContent = request
            if (AdServices.isDebug()) {
                // Server parameters as a JSON object
                val params: BaseBundle = config.serverParameters
                val stringer = JSONStringer()
                stringer.`object`()
                // Each server parameter becomes one key of the logged JSON object.
                for (key in params.keySet()) {
                    stringer.key(key).value(params.get(key))
                }
                stringer.endObject()
                Log.v("", "" + stringer.toString())
            }

            try {
                val settings = config.serverParameters.getString("parameter");
                // A `with_waterfall` value other than 1 (default 1 when absent), e.g.
                // {"with_waterfall":0}, marks the request as bid only; JSON errors are logged and
                // the load continues.
                if (settings != null && JSONObject(settings)
                        .optInt("with_waterfall", 1) != 1) {
                    request.setParameter(true, "cas_mediation_bid_only")
                }
            } catch (t: Throwable) {
                Log.e("", "Parse parameters failed", t)
            }

            val bridgeConfig = bridge.config
            if (bridgeConfig != null) {
                request.onValueChanged(bridgeConfig)
            }
            // Only native loads pass extra options: the AdChoices placement goes to `priority` and
            // the video start-muted setting goes to `enabledFlag`.
            if (config is MediationNativeAdConfiguration) {
                val ad = config.nativeAdOptions
                request.priority = ad.adChoicesPlacement
                ad.videoOptions?.let {
                    request.enabledFlag = it.startMuted
                }
            }

            request.loadAdapter(33)
            // The bridge is registered as the callback before `initAdapter` starts the request.
            request.setCallback(bridge)
            request.initAdapter()
        }
    }

    override fun getSDKVersionInfo(): VersionInfo {
        val sdkStr = "4.6.3"
        // "4.6.3" gives VersionInfo(4, 6, 3); a string with fewer than three parts gives 0.0.0.
        var split = sdkStr.split('.')
        if (split.size >= 3)
            return VersionInfo(split[0].toInt(), split[1].toInt(), split[2].toInt())
        return VersionInfo(0, 0, 0)
    }

    override fun getVersionInfo(): VersionInfo {
        val adapterStr = "25.0.0.0"
        var split = adapterStr.split('.')
        if (split.size >= 4)
            return VersionInfo(
                split[0].toInt(),
                split[1].toInt(),
                split[2].toInt() * 100 + split[3].toInt()
            )
        return VersionInfo(0, 0, 0)
    }

    override fun initialize(
        context: Context,
        callback: InitializationCompleteCallback,
        configurations: List<MediationConfiguration>
    ) {
        // No setup is done; `context` and `configurations` are unused.
        callback.onInitializationSucceeded()
    }

    /**
     * All five format methods delegate to `loadAd`, which treats formats the same apart from the
     * native-only options.
     */
    override fun loadAppOpenAd(
        config: MediationAppOpenAdConfiguration,
        callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
    ) = loadAd(config, callback)

    override fun loadBannerAd(
        config: MediationBannerAdConfiguration,
        callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
    ) = loadAd(config, callback)

    override fun loadInterstitialAd(
        config: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
    ) = loadAd(config, callback)

    override fun loadNativeAdMapper(
        config: MediationNativeAdConfiguration,
        callback: MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback>
    ) = loadAd(config, callback)

    override fun loadRewardedAd(
        config: MediationRewardedAdConfiguration,
        callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
    ) = loadAd(config, callback)
}
