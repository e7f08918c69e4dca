/*
 * Implements AppLovin MAX's adapter interfaces for every format and routes every load through one
 * shared routine. That routine finds the unit's CoreAdapter, parses a floor and checks for a
 * recorded error, and only then builds the format's bridge with that floor. It keeps the bridge
 * and starts the core load with it as the callback target. Show and destroy act only on the kept
 * bridge, so they must follow a load that passed its checks. onDestroy drops the bridge, after
 * which both are no-ops.
 */
package com.velvovik.adapters.applovin.core

import android.app.Activity
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.MaxAdViewAdapter
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.MaxAppOpenAdapter
import com.applovin.mediation.adapter.MaxInterstitialAdapter
import com.applovin.mediation.adapter.MaxNativeAdAdapter
import com.applovin.mediation.adapter.MaxRewardedAdapter
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.listeners.MaxAppOpenAdapterListener
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.velvovik.internal.services.AdServices
import com.velvovik.sdk.AdFormat

/**
 * The network adapter MAX creates by class name to serve the SDK's own ads in a MAX waterfall. A
 * load goes to the unit's CoreAdapter, at the floor MAX gives as the placement id, and the result
 * comes back through the format's bridge. One instance serves one ad.
 */
class CoreMediationAdapter : MaxInterstitialAdapter, MaxRewardedAdapter, MaxAppOpenAdapter,
    MaxAdViewAdapter, MaxNativeAdAdapter {

    /**
     * Null until a load passes its checks, and again after onDestroy.
     */
    private var bridge: BaseAdapterBridge? = null

    /** Fails at once with an invalid floor, or with the unit's last error in this MAX round. */
    private fun load(
        params: MaxAdapterResponseParameters,
        activity: Activity?,
        fail: (MaxAdapterError) -> Unit,
        createBridge: (Double) -> BaseAdapterBridge
    ) {
        val core = AdapterRegistry.getOrCreateAdapter(params)
        // A floor that cannot be parsed fails with INVALID_CONFIGURATION before any bridge is
        // built.
        val floor = core.parseFloor(params) ?: return fail(MaxAdapterError.INVALID_CONFIGURATION)
        // A recorded loadError also fails before a bridge exists, so it reaches only the listener
        // given as fail and leaves this.bridge unchanged.
        core.loadError?.let { return fail(it) }
        // The floor becomes the bridge's demand-only price.
        val bridge = createBridge(floor)
        this.bridge = bridge
        // With no activity, the app context from AdServices is passed instead.
        core.loadAd(activity ?: AdServices.contextService.getContext(), bridge, params)
    }

    override fun loadInterstitialAd(
        parameters: MaxAdapterResponseParameters, activity: Activity?, listener: MaxInterstitialAdapterListener
    ) = load(parameters, activity, listener::onInterstitialAdLoadFailed) {
        // The MAX listener is attached to the bridge, so later load and show reports from the core
        // go straight to MAX.
        FormatAdapterBridge(AdFormat.INTERSTITIAL, it, 2).apply { this.listener = listener }
    }

    override fun showInterstitialAd(
        parameters: MaxAdapterResponseParameters, activity: Activity, listener: MaxInterstitialAdapterListener
    ) = show(activity)

    override fun loadAppOpenAd(
        parameters: MaxAdapterResponseParameters, activity: Activity?, listener: MaxAppOpenAdapterListener
    ) = load(parameters, activity, listener::onAppOpenAdLoadFailed) {
        FormatAdapterBridge(AdFormat.APP_OPEN, it, 0).apply { this.listener = listener }
    }

    override fun showAppOpenAd(
        parameters: MaxAdapterResponseParameters, activity: Activity, listener: MaxAppOpenAdapterListener
    ) = show(activity)

    override fun loadRewardedAd(
        parameters: MaxAdapterResponseParameters, activity: Activity?, listener: MaxRewardedAdapterListener
    ) = load(parameters, activity, listener::onRewardedAdLoadFailed) {
        // Rewarded uses its own bridge class, which takes the rewarded listener and no trailing
        // index.
        RewardedAdapterBridge(AdFormat.REWARDED, it).apply { rewardedListener = listener }
    }

    override fun showRewardedAd(
        parameters: MaxAdapterResponseParameters, activity: Activity, listener: MaxRewardedAdapterListener
    ) = show(activity)

    override fun loadAdViewAd(
        parameters: MaxAdapterResponseParameters, format: MaxAdFormat, activity: Activity?,
        listener: MaxAdViewAdapterListener
    ) = load(parameters, activity, listener::onAdViewAdLoadFailed) {
        // MAX's MREC maps to MEDIUM_RECTANGLE; any other ad-view format, such as LEADER, loads as
        // BANNER.
        val adFormat = if (format == MaxAdFormat.MREC) AdFormat.MEDIUM_RECTANGLE else AdFormat.BANNER
        FormatAdapterBridge(adFormat, it, 1).apply { this.listener = listener }
    }

    override fun loadNativeAd(
        parameters: MaxAdapterResponseParameters, activity: Activity?, listener: MaxNativeAdAdapterListener
    ) = load(parameters, activity, listener::onNativeAdLoadFailed) {
        // Native goes through NativeAdListenerWrapper, which builds MAX's native ad once the load
        // succeeds.
        NativeAdListenerWrapper(AdFormat.NATIVE, it).apply { this.listener = listener }
    }

    /** A bridge without a loaded ad reports the display failure itself. */
    private fun show(activity: Activity) {
        // A null bridge, before any successful load or after onDestroy, makes show a no-op with no
        // callback to MAX.
        bridge?.showAd(activity)
    }

    override fun onDestroy() {
        // The bridge is destroyed before the field is cleared, so a second onDestroy does nothing.
        bridge?.destroy2()
        bridge = null
    }
}
