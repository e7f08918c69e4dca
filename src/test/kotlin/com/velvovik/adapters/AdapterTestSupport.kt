package com.velvovik.adapters

import android.app.Activity
import android.view.ViewGroup
import app.group.ui.AdContent
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdType
import com.velvovik.internal.awaitUntil
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.RewardedScreenAd
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.initializedAdapter
import com.velvovik.internal.main.AdMediationGroup
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.source
import com.velvovik.mediation.MediationContextService
import com.velvovik.mediation.api.AdLoadCallback as RequestCallback
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.AdFormat
import errors.AdError
import listeners.ListenerList
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import java.util.Collections

/** A configuration serving one format from the sources at their floors. */
fun formatConfig(format: AdFormat, sources: List<JSONObject>, floors: List<Double> = sources.map { 1.0 }): JSONObject {
    val weights = JSONArray()
    val prices = JSONArray()
    for (index in 0..6) {
        weights.put(if (index == format.index) JSONArray(sources.map { 1 }) else JSONArray())
        prices.put(if (index == format.index) JSONArray(floors) else JSONArray())
    }
    return JSONObject().put("sources", JSONArray(sources)).put("weights", weights).put("floors", prices)
}

/** A resumed activity the SDK shows its ads in. */
fun resumedActivity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** What a load, a show or a view of an ad told the SDK, in order. */
class Heard : MediationAdListener, RequestCallback {
    val events: MutableList<String> = Collections.synchronizedList(ArrayList())
    @Volatile var ad: MediationAd? = null
    @Volatile var error: AdError? = null
    override val logTag = "Test"
    override val format = AdFormat.BANNER
    override val contextService: MediationContextService get() = AdServices.contextService

    override fun onLoaderCreated(request: MediationRequest, loader: BidEventListener?) {}
    override fun onAdLoaded(request: MediationRequest, ad: MediationAd) { this.ad = ad; events.add("loaded") }
    override fun onLoadFailed(request: MediationRequest, error: AdError) { this.error = error; events.add("failed ${error.code}") }
    override fun onAdImpression(ad: MediationAd) { events.add("impression") }
    override fun onAdClicked(ad: MediationAd) { events.add("clicked") }
    override fun onAdShown(ad: MediationAd) { events.add("shown") }
    override fun onAdReward(ad: MediationAd) { events.add("reward") }
    override fun onAdDismissed(ad: MediationAd) { events.add("dismissed") }
    override fun onAdFailed(ad: MediationAd, error: AdError) { events.add("show failed ${error.code}") }
    override fun getActivity(ad: MediationAd): Activity? = AdServices.contextService.activity
}

/**
 * Loads one unit of a network the way the waterfall does: a request of the format for the source
 * of a fresh main adapter, started through the registry's adapter. Returns what the request heard.
 */
fun loadUnit(format: AdFormat, net: String, settings: JSONObject, markup: String? = null): Heard {
    val main = initializedAdapter(formatConfig(format, listOf(source(400, net, "W", settings))))
    val request = com.velvovik.internal.main.AdRequestFactory.createRequest(format, main.casId)
    request.mediation = (main.binding.group as AdMediationGroup).sources[0]
    request.markup = markup
    val heard = Heard()
    request.setCallback(heard)
    request.initAdapter()
    awaitUntil { heard.events.isNotEmpty() }
    return heard
}

/** Attaches the view to a resumed activity's window. */
fun attach(view: android.view.View) {
    resumedActivity().findViewById<ViewGroup>(android.R.id.content).addView(view)
}

/**
 * A full-screen ad of the format loaded through the main adapter's mediation of [main], then
 * shown in a resumed activity; returns the load result and, after the close, "closed".
 */
fun loadAndShow(main: MainAdAdapter, format: AdFormat): List<String> {
    val heard = Collections.synchronizedList(ArrayList<String>())
    // No pacing from an ad an earlier test closed.
    AdServices.nextAllowedTime = 0
    ScreenAd.dismissTime.set(0)
    val ad: ScreenAd = if (format == AdFormat.REWARDED) RewardedScreenAd(main.casId) else InterstitialScreenAd(format, main.casId)
    ad.adEventsListener = ListenerList(0, false).apply {
        add(object : AdLoadCallback {
            override fun onAdLoaded(type: AdType) { heard.add("loaded") }
            override fun onAdFailedToLoad(type: AdType, error: String?) { heard.add("failed $error") }
        })
    }
    ad.startLoad(0)
    awaitUntil { heard.isNotEmpty() }
    if (heard[0] != "loaded") return heard
    (ad.adRequest as ScreenAdRequest).dismissCallback = AdContent { heard.add("closed") }
    ad.show(resumedActivity(), false)
    awaitUntil { heard.size > 1 }
    return heard
}
