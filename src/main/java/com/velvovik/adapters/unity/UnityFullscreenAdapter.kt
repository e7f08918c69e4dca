/*
 * Loads and shows a Unity interstitial or rewarded placement for the mediation layer through the
 * static UnityAds API. load keeps the screen request, tags the load with a random object ID stored
 * in creativeId, and registers this object as the load listener. showScreen later reuses that same
 * ID as the show object ID, so load must run before show. Load outcomes go to the stored request,
 * while show events such as start, click, completion and failure go to the inherited listener.
 */
package com.velvovik.adapters.unity

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationNativeLoader
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationScreenAd as MediationRewardedAd2
import com.velvovik.mediation.core.MediationScreenAdRequest as ScreenAdRequest
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.ads.UnityAdsShowOptions
import errors.AdError
import java.util.UUID

internal class UnityFullscreenAdapter : BaseMediationAd(), MediationRewardedAd2,
	MediationNativeLoader, IUnityAdsLoadListener, IUnityAdsShowListener {

	private var loadCallback: ScreenAdRequest? = null

	override fun load(request: MediationRequest) {
		request as AdLoadRequest
		// The request is held only until a successful load clears it.
		loadCallback = request.asScreenRequest()

		creativeId = UUID.randomUUID().toString()
		val loadOptions = UnityAdsLoadOptions()
		request.markup?.let {
			loadOptions.setAdMarkup(it)
		}
		loadOptions.setObjectId(creativeId)
		UnityAds.load(request.unitId, loadOptions, this)
	}

	override fun onUnityAdsAdLoaded(placementId: String?) {
		loadCallback?.onAdLoaded(this)
		loadCallback = null
	}

	override fun onUnityAdsFailedToLoad(
		placementId: String?,
		error: UnityAds.UnityAdsLoadError?,
		message: String?
	) {
		// A failure that arrives after a successful load has cleared the request is ignored.
		val request = loadCallback ?: return
		val cause: AdError
		// NO_FILL and TIMEOUT map to named AdErrors. INITIALIZE_FAILED and INVALID_ARGUMENT become
		// codes 7 and 10 with Unity's message, and anything else becomes code 0.
		when (error) {
			UnityAds.UnityAdsLoadError.NO_FILL -> cause = AdError.NO_FILL
			UnityAds.UnityAdsLoadError.TIMEOUT -> cause = AdError.TIMEOUT
			UnityAds.UnityAdsLoadError.INITIALIZE_FAILED -> cause =
				AdError(7, message)
			UnityAds.UnityAdsLoadError.INVALID_ARGUMENT -> cause =
				AdError(10, message)
			else -> cause = AdError(0, message)
		}
		(request as AdLoadRequest).onError(cause)
	}

	override fun onUnityAdsShowClick(placementId: String?) {
		listener?.onAdClicked(this)
	}

	override fun onUnityAdsShowComplete(
		placementId: String?,
		state: UnityAds.UnityAdsShowCompletionState?
	) {
		// With no listener attached the completion is dropped, so neither a reward nor a dismissal
		// is reported.
		val listener = listener ?: return
		// A reward is granted only on COMPLETED; skipped plays still report the close.
		if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
			listener.onAdReward(this)
		}
		listener.onAdDismissed(this)
	}

	override fun onUnityAdsShowFailure(
		placementId: String?,
		error: UnityAds.UnityAdsShowError?,
		message: String?
	) {
		val listener = listener ?: return
		// NO_CONNECTION is reported as NETWORK_ERROR and NOT_READY as TIMEOUT. NOT_INITIALIZED and
		// INVALID_ARGUMENT share codes 7 and 10 with the load path, and a video player error
		// carries code 12 with no message.
		val cause = when (error) {
			UnityAds.UnityAdsShowError.NO_CONNECTION -> AdError.NETWORK_ERROR
			UnityAds.UnityAdsShowError.NOT_READY -> AdError.TIMEOUT
			UnityAds.UnityAdsShowError.VIDEO_PLAYER_ERROR -> AdError(12, null)
			UnityAds.UnityAdsShowError.ALREADY_SHOWING -> AdError.ALREADY_SHOWING
			UnityAds.UnityAdsShowError.NOT_INITIALIZED ->
				AdError(7, message)
			UnityAds.UnityAdsShowError.INVALID_ARGUMENT ->
				AdError(10, message)
			else -> AdError(0, message)
		}
		listener.onAdFailed(this, cause)
	}

	override fun onUnityAdsShowStart(placementId: String?) {
		listener?.onAdImpression(this)
	}

	override fun showScreen(listener: MediationAdListener) {
		// If the listener supplies no activity, show returns without any callback.
		val activity = listener.getActivity(this) ?: return
		if (activity.isFinishing) {
			listener.onAdFailed(this, AdError(0, "Activity is finished"))
			return
		}
		val showOptions = UnityAdsShowOptions()
		// This is the same object ID that load sent, which pairs this show with that load.
		showOptions.setObjectId(creativeId)
		UnityAds.show(activity, unitId, showOptions, this)
	}
}
