/*
 * Shows a Unity banner through the mediation layer. load builds a BannerView sized from the
 * request's sizeIndex, tags the load with a fresh random object ID and keeps the request as
 * loadCallback. Unity then calls back on the BannerView.IListener methods, where the first load
 * result is reported to that request and the reference is dropped. createView only hands back the
 * view that load built, so load has to run first, and destroy releases that view.
 */
package com.velvovik.adapters.unity

import android.view.View
import com.velvovik.internal.content.ContentRequest
import com.velvovik.internal.content.banner.BannerAdRequest2 as BannerLoadRequest
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationBannerAdRequest as BannerAdRequest2
import com.velvovik.mediation.core.MediationBannerAd as MediationBannerAd2
import com.velvovik.mediation.core.MediationNativeLoader
import com.velvovik.mediation.core.MediationRequest
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import errors.AdError
import java.util.UUID

internal class UnityBannerAdapter : BaseMediationAd(),
	MediationBannerAd2, MediationNativeLoader, BannerView.IListener {

	private var loadCallback: BannerAdRequest2? = null

	private var bannerView: BannerView? = null

	override fun createView(
		request: BannerAdRequest2,
		listener: MediationAdListener
	): View {
		// Throws if no load has built the view yet, or if destroy has already cleared it.
		return bannerView!!
	}

	override fun destroy() {
		super.destroy()
		// Clearing the field before destroying the view means a second destroy returns here
		// instead of destroying the same view twice.
		val view = bannerView ?: return
		bannerView = null
		view.destroy()
	}
	
	override fun load(request: MediationRequest) {
		// Without an activity nothing is loaded, and the request never gets a callback.
		val activity = (request as ContentRequest).requireActivity() ?: return
		request as AdLoadRequest
		val loadCallback = request.asBannerRequest()
		this.loadCallback = loadCallback

		// A sizeIndex of 1 picks leaderboard and 2 picks a 300 by 250 box; anything else, such as
		// 0 or 5, gets the standard banner.
		val size = when ((loadCallback as BannerLoadRequest).sizeIndex) {
			1 -> UnityBannerSize.leaderboard
			2 -> UnityBannerSize(300, 250)
			else -> UnityBannerSize.standard
		}

		val bannerView = BannerView(activity, request.unitId, size)
		this.bannerView = bannerView
		bannerView.setListener(this)
		// The new ID is kept in creativeId and sent as this load's object ID.
		creativeId = UUID.randomUUID().toString()
		val loadOptions = UnityAdsLoadOptions()
		request.markup?.let {
			loadOptions.setAdMarkup(it)
		}
		loadOptions.setObjectId(creativeId)
		bannerView.load(loadOptions)
	}

	override fun onBannerClick(bannerAdView: BannerView?) {
		listener?.onAdClicked(this)
	}

	override fun onBannerFailedToLoad(
		bannerAdView: BannerView?,
		errorInfo: BannerErrorInfo?
	) {
		loadCallback?.let {
			// Only Unity's NO_FILL keeps its own AdError; every other code becomes AdError with
			// code 0 and Unity's message.
			val cause = if (errorInfo?.errorCode == BannerErrorCode.NO_FILL)
				AdError.NO_FILL else
				AdError(0, errorInfo?.errorMessage)
			(it as AdLoadRequest).onError(cause)
		}
		// With the request gone, a later failure or load event for this banner reports nothing.
		loadCallback = null
	}

	override fun onBannerLeftApplication(bannerAdView: BannerView?) {
		// Informational message
	}

	override fun onBannerLoaded(bannerAdView: BannerView?) {
		loadCallback?.let {
			(it as BannerLoadRequest).bindToAd(this)
		}
		loadCallback = null
	}

	override fun onBannerShown(bannerAdView: BannerView?) {
		listener?.onAdImpression(this)
	}
}
