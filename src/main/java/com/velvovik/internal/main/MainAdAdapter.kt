/*
 * The top-level MediationAdapter for one CAS id. initAds reads a bundled JSON configuration on the
 * executor. applyConfig stores it in the shared binding and builds one MediationController per
 * format. Each loadAd override hands its request to that format's controller. controllers is
 * filled only after the configuration is read, so a load that arrives earlier gets NO_FILL from
 * serve. Weighted sources are split into bidders and a waterfall sorted by floor price.
 */
package com.velvovik.internal.main

import adcontent.AdLoadCoordinator
import com.velvovik.internal.bidding.BidBase
import com.velvovik.internal.bidding.BidRequest2
import com.velvovik.internal.bidding.BidUnit
import com.velvovik.internal.bidding.BiddingController
import com.velvovik.internal.bidding.source.MediationBiddingSource
import com.velvovik.internal.bidding.source.RtbBidRequest
import com.velvovik.internal.bidding.source.VungleBiddingSource
import com.velvovik.internal.bidding.source.YsoBiddingSource
import com.velvovik.internal.mediation.MediationController
import com.velvovik.internal.mediation.SourceSettings
import com.velvovik.internal.mediation.Waterfall
import com.velvovik.internal.mediation.WaterfallUnit
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationAppOpenAdRequest
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import errors.AdError

import org.json.JSONObject

/**
 * The SDK's own adapter for one CAS id: it reads the mediation configuration, then serves each
 * format through a MediationController that runs the bidding round and the waterfall of the
 * format's sources.
 */
class MainAdAdapter(val casId: String) : MediationAdapter() {
    val binding = MainAdapterBinding(this)
    /** Load queue of each format index; the banner formats share slot 0. */
    val loaders = arrayOfNulls<AdLoadCoordinator>(7)
    /**
     * Indexed by AdFormat.index. A null slot means the format has no usable source, and its loads
     * fail with NO_FILL.
     */
    val controllers = arrayOfNulls<MediationController>(7)
    /** The manager that started initialization; it runs on the main thread once the configuration is read. */
    var initTask: Runnable? = null

    init {
        // Uses network 33, the same id the request factory looks up for its Main and Core
        // settings.
        config.networkId = 33
        config.casId = casId
    }

    override fun getAdapterVersion() = "4.6.3"

    override fun getSDKVersion() = "4.6.3"

    /** Reads the configuration the app ships, assets/mediation/<CAS id>.json, on the background pool. */
    override fun initAds(request: InitRequest) {
        AdExecutor.execute {
            val json = try {
                // getContext throws when no application is attached. The catch turns that, a
                // missing asset and malformed JSON alike into error 10.
                AdServices.contextService.getContext().assets.open("mediation/$casId.json")
                    .use { JSONObject(it.readBytes().decodeToString()) }
            } catch (e: Throwable) {
                request.onError(AdError(10, "Mediation configuration not found: $e"))
                // On failure, applyConfig, onInitSucceeded and initTask are all skipped.
                return@execute
            }
            applyConfig(AdMediationGroup(json))
            config.onInitSucceeded()
            // Posted only after applyConfig and onInitSucceeded, so the task sees the finished
            // controllers.
            initTask?.let(AdExecutor.handler::post)
        }
    }

    /** Takes the configuration: the main parameters, then one controller per configured format. */
    fun applyConfig(group: AdMediationGroup) {
        // The group and the cleared core-source cache are swapped together under the binding's
        // lock, so code that also takes the lock never pairs the new group with lists collected
        // from the old one.
        synchronized(binding.lock) {
            binding.group = group
            // Emptying groups makes the per-format Core sources get collected again from the new
            // group.
            binding.groups.fill(null)
        }
        // Each top-level key of params is passed to the config, with the value first and the key
        // second.
        for (key in group.params.keys()) config.setParameter(group.params.get(key), key)
        for (format in AdFormat.values()) {
            // Every format is assigned, so a format missing from the new configuration loses its
            // old controller.
            controllers[format.index] = createController(group, format)
        }
    }

    /**
     * Weighted sources of the format, other than "Core" ones, each priced at its floor: those
     * labelled "...Bid" bid in the bidding round, the others form the waterfall by falling price.
     */
    private fun createController(group: AdMediationGroup, format: AdFormat): MediationController? {
        // With no weight row there is no controller, and serve then answers NO_FILL.
        val weights = group.weights[format.index] ?: return null
        val floors = group.floors[format.index]
        val bids = ArrayList<BidBase>()
        val units = ArrayList<WaterfallUnit>()
        group.sources.forEachIndexed { index, data ->
            if ((weights.getOrNull(index) ?: 0f) <= 0f || data.label.contains("Core")) return@forEachIndexed
            if (data.label.endsWith("Bid")) {
                bids.add(createBidUnit(data, format))
            } else {
                val request = AdRequestFactory.createRequest(format, casId)
                request.mediation = data
                // A missing floor row or cell prices the unit at 0.0.
                request.costPerMille = floors?.getOrNull(index)?.toDouble() ?: 0.0
                units.add(WaterfallUnit(data, request))
            }
        }
        if (bids.isEmpty() && units.isEmpty()) return null
        // The sort is stable, so equal floors keep configuration order; floors 0.5, 2.0, 1.0
        // become 2.0, 1.0, 0.5.
        units.sortByDescending { it.request.costPerMille }
        return MediationController(
            format,
            BiddingController(bids.toTypedArray(), 0),
            Waterfall(units.toTypedArray(), true),
            0,
            false
        )
    }

    /** Server-to-server bidders by network, or by an "endpoint" setting; else a bid fetched by the adapter. */
    private fun createBidUnit(data: SourceSettings, format: AdFormat): BidBase {
        // The checks run in order. Source ids 1 and 19 win whatever the endpoint. Next, a source
        // with no endpoint becomes a plain BidUnit. Only when an endpoint is present does id 25
        // differ from the generic source, so id 25 without an endpoint is a BidUnit.
        val request = BidRequest2(format, casId)
        request.mediation = data
        val endpoint = data.getStringParameter("endpoint")
        return when {
            data.source.sourceId == 1 -> VungleBiddingSource(data, request, data.source.config)
            data.source.sourceId == 19 -> RtbBidRequest(data, request, data.source.config)
            endpoint == null -> BidUnit(data, request)
            data.source.sourceId == 25 -> YsoBiddingSource(data, request, endpoint, 5)
            else -> MediationBiddingSource(data, request, endpoint, 5)
        }
    }

    /**
     * Reports NO_FILL to the request and still returns null, so the caller gets no listener for an
     * unconfigured format.
     */
    private fun serve(request: MediationRequest): BidEventListener? {
        val controller = controllers[request.format.index]
        if (controller == null) request.onError(AdError.NO_FILL)
        return controller
    }

    /**
     * All formats go through serve, and the controller itself is returned as the request's
     * BidEventListener.
     */
    override fun loadAd(request: MediationBannerAdRequest) = serve(request)

    override fun loadAd(request: MediationInterstitialAdRequest) = serve(request)

    override fun loadAd(request: MediationRewardedAdRequest) = serve(request)

    override fun loadAd(request: MediationAppOpenAdRequest) = serve(request)

    override fun loadAd(request: MediationNativeAdRequest) = serve(request)
}
