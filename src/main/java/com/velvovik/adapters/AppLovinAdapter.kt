/*
 * Bridges the mediation layer to the AppLovin SDK: initAds reads unit ids and settings from the
 * config, applies privacy and logging options, and starts the SDK, whose callback reports success
 * through onInitSucceeded. The SDK instance is kept in AdapterRegistry, where isInitialized and
 * onMuteAdSoundsChanged read it. Each loadAd overload picks a loader by network name. For "Core"
 * networks it first calls validatePlacementId, which only accepts ids gathered during initAds, so
 * those loads need initAds to have run first. Other networks get the demand adapters or fall back
 * to the base class.
 */
package com.velvovik.adapters

import android.util.Log
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.m_2
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.velvovik.adapters.applovin.AppLovinBannerAd
import com.velvovik.adapters.applovin.AppLovinFullscreenAd
import com.velvovik.adapters.applovin.NativeAdLoader2
import com.velvovik.adapters.applovin.RewardedAdLoader
import com.velvovik.adapters.applovin.core.AdapterRegistry
import com.velvovik.adapters.applovin.demand.AppLovinBannerAdapter
import com.velvovik.adapters.applovin.demand.AppLovinFullscreenAdapter
import com.velvovik.adapters.applovin.demand.AppLovinRewardedAdapter
import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.services.ConsentInfo
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.mediation.PrivacyInfo
import com.velvovik.mediation.core.MediationAppOpenAdRequest
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import android.app.Activity
import android.content.pm.PackageManager
import errors.AdError
import logging.AdLog
import org.json.JSONException

open class AppLovinAdapter : MediationAdapter(), AppLovinSdk.SdkInitializationListener {

    /**
     * Filled only by initAds and read by validatePlacementId and the init configuration; as a set,
     * an id listed under several keys is kept once.
     */
    val adUnitIds = hashSetOf<String>()
    /**
     * Native loader reused by later native loads for the same unit id; only the first loader
     * created is stored here.
     */
    var adInstance: NativeAdLoader2? = null

    override fun getSDKVersion(): String = AppLovinSdk.VERSION
    override fun getMinSDKVersion(): String = "13.6.0"
    override fun getAdapterVersion(): String = "13.6.0.0"
    override fun getActivityClass(): Class<out Activity> = AppLovinFullscreenActivity::class.java

    override fun supportBidding(): Int = 4199

    override fun isInitialized(): Boolean {
        // False while no SDK has been stored or while the stored SDK reports it is not yet
        // initialized.
        return AdapterRegistry.sdk?.isInitialized == true
    }

    /**
     * Rejects any app id whose length is not exactly 86 before anything else runs, so nothing is
     * collected or initialized on that path.
     */
    override fun initAds(request: InitRequest): Unit = with(request as AdConfig) {
        if (appId.length != 86) {
            onError(AdError(10, "App Id is empty or invalid"))
            return
        }
        // Only settings labelled "Core" add ids, taken from keys ending in "_id" or "_idmrec";
        // keys with a null string value are skipped.
        for (tags in this) {
            if ((tags as SourceSettings).label.contains("Core")) {
                for (key in tags.keys()) {
                    if (key.endsWith("_id") || key.endsWith("_idmrec")) {
                        tags.getStringParameter(key)?.let(adUnitIds::add)
                    }
                }
            }
        }
        val zoneIdEmpty = adUnitIds.isEmpty()
        val consent = AdServices.consentInfo
        // Under COPPA the error code depends on collection: with no unit ids it is 2, otherwise
        // 10, and the SDK is never started.
        if (consent.coppa() == true) {
            onError(
                AdError(
                    if (zoneIdEmpty) 2 else 10,
                    "Blocked under COPPA restrictions"
                )
            )
            return
        }

        val context = this@AppLovinAdapter.contextService.getContext()
        // Privacy flags are pushed to the SDK before it is created and initialized.
        onUserPrivacyChanged(consent)

        val sdk = AppLovinSdk.getInstance(context)
        AdapterRegistry.sdk = sdk
        // The preload flag is on only when "use_preload" equals 1; a missing parameter yields the
        // default 0, which leaves it off.
        AdapterRegistry.sdkReady = getIntParameter(0, "use_preload") == 1
        val settings = sdk.settings
        val customPackageId = getStringParameter("override_package")
        // The override applies only when the "override_package" parameter is set and differs from
        // the real package name.
        if (!customPackageId.isNullOrEmpty() && context.applicationContext.packageName != customPackageId) {
            AdLog.log(this@AppLovinAdapter, "Override AL App package name to $customPackageId", Log.DEBUG)
            // The method-name check chooses between the settings call and the field write below; a
            // failed field write is only logged.
            if (settings.javaClass.methods.any { it.name == "setExtraParameter" }) {
                settings.setExtraParameter("package_name_override", customPackageId)
            } else {
                // Without extra parameter support, set the SDK's package name field through reflection
                try {
                    val field = m_2::class.java.getDeclaredField("j")
                    field.isAccessible = true
                    field.set(null, customPackageId)
                } catch (e: Throwable) {
                    Log.w("CAS.AI_C", "Failed to override package name", e)
                }
            }
        }
        // Debug builds turn on verbose SDK logging; otherwise two extra parameters are set
        // instead.
        if (AdServices.isDebug()) {
            settings.setVerboseLogging(true)
        } else {
            settings.setExtraParameter("disable_all_logs", "true")
            settings.setExtraParameter("run_in_release_mode", "true")
        }
        settings.termsAndPrivacyPolicyFlowSettings.isEnabled = false
        settings.isMuted = false
        settings.setCreativeDebuggerEnabled(false)

        val initConfig =
            AppLovinSdkInitializationConfiguration.builder(appId).apply {
                // With no collected unit ids, the SDK is initialized under the "cas" provider with
                // a plugin version; otherwise under "max" with the unit ids.
                if (zoneIdEmpty) {
                    setMediationProvider("cas")
                    setPluginVersion("13.6.0.0")
                } else {
                    setMediationProvider("max")
                    setAdUnitIds(adUnitIds.toMutableList())
                }
        }
        // Passing this adapter as the listener routes completion to onSdkInitialized.
        sdk.initialize(initConfig.build(), this@AppLovinAdapter)
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration): Unit = with(config) {
        val sdk = AppLovinSdk.getInstance(AdServices.contextService.getContext())
        // The mediation debugger opens only when the manifest meta-data "OpenTestSuit" equals
        // "max".
        if (this@AppLovinAdapter.getMetaData("OpenTestSuit") == "max") sdk.showMediationDebugger()
        onInitSucceeded()
    }

    override fun onMuteAdSoundsChanged(muted: Boolean) {
        AdapterRegistry.sdk?.settings?.isMuted = muted
    }

    override fun onUserPrivacyChanged(privacy: PrivacyInfo): Unit = with(privacy as ConsentInfo) {
        // Each flag is applied only when non-null, so a missing value leaves the SDK's earlier
        // setting unchanged.
        getConsent(5)?.let(AppLovinPrivacySettings::setHasUserConsent)
        getDoNotSell()?.let(AppLovinPrivacySettings::setDoNotSell)
    }

    /**
     * Returns the unit id, or reports error 10 and returns null. For example, a 15-character id
     * fails the length check, and a 16-character id not collected by initAds fails as "not
     * configured".
     */
    fun validatePlacementId(request: MediationRequest): String? {
        val loadRequest = request as AdLoadRequest
        if (loadRequest.unitId.length != 16) {
            loadRequest.onError(AdError(10, "Placement ID '${loadRequest.unitId}' must be 16 chars long"))
            return null
        }
        if (adUnitIds.contains(loadRequest.unitId)) return loadRequest.unitId
        loadRequest.onError(AdError(10, "Placement ID '${loadRequest.unitId}' is not configured"))
        return null
    }

    @Throws(JSONException::class)
    override fun loadAd(request: MediationBannerAdRequest): BidEventListener? {
        if (request.networkName.contains("Core")) {
            (request as BannerAdRequest2)
            // For Core networks, sizeIndex 3 skips validation and falls through to the base
            // loadAd.
            if (request.sizeIndex != 3) {
                return if (validatePlacementId(request) != null) AppLovinBannerAd() else null
            }
        } else {
            (request as BannerAdRequest2)
            if (request.sizeIndex == 0 || request.sizeIndex == 1) {
                return AppLovinBannerAdapter()
            }
            // Example: a 300x250 banner with sizeIndex 2 fails the width test (300 < 320), so it
            // goes to the base loadAd and gets null.
            if (request.bannerSize.width >= 320 && request.bannerSize.height >= 50) {
                return AppLovinBannerAdapter()
            }
        }
        super.loadAd(request as MediationBannerAdRequest)
        return null
    }

    override fun loadAd(request: MediationInterstitialAdRequest): BidEventListener? {
        // The interstitial, app-open and rewarded overloads share one pattern: Core networks need
        // a validated id, and other networks get a demand adapter.
        if (request.networkName.contains("Core")) {
            if (validatePlacementId(request) != null) {
                return AppLovinFullscreenAd(MaxAdFormat.INTERSTITIAL)
            }
            return null
        }
        return AppLovinFullscreenAdapter()
    }

    override fun loadAd(request: MediationAppOpenAdRequest): BidEventListener? {
        if (request.networkName.contains("Core")) {
            if (validatePlacementId(request) != null) {
                return AppLovinFullscreenAd(MaxAdFormat.APP_OPEN)
            }
            return null
        }
        return AppLovinFullscreenAdapter()
    }

    override fun loadAd(request: MediationRewardedAdRequest): BidEventListener? {
        if (request.networkName.contains("Core")) {
            if (validatePlacementId(request) != null) {
                return RewardedAdLoader(MaxAdFormat.REWARDED)
            }
            return null
        }
        return AppLovinRewardedAdapter()
    }

    @Throws(JSONException::class)
    override fun loadAd(request: MediationNativeAdRequest): BidEventListener? {
        if (request.networkName.contains("Core")) {
            val unitId = validatePlacementId(request)
            if (unitId == null) {
                return null
            }
            val instance = adInstance
            if (instance == null) {
                return NativeAdLoader2(request).also { adInstance = it }
            }
            // The cached loader is returned again only for the same unit id; a different id gets a
            // fresh loader that is not cached, so the cache keeps its first unit id.
            if (instance.adUnitId == unitId) {
                return instance
            }
            return NativeAdLoader2(request)
        }
        // Non-Core native requests are handed to the base class.
        return super.loadAd(request)
    }

    /** The application's manifest meta-data under the key, or null. */
    private fun getMetaData(key: String): String? = contextService.getContext().let {
        // getApplicationInfo throws PackageManager.NameNotFoundException if the package is not
        // found; a missing meta-data bundle gives null.
        it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA).metaData?.getString(key)
    }
}
