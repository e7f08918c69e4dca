/*
 * Loads native ads into holders handed to a callback, working through a count of queued requests
 * before finishing the shared request.
 */
package com.velvovik.internal.content.nativead

import android.util.Log
import com.velvovik.adapters.google.ActionRunnable
import androidx.fragment.app.FragmentActivity
import app.util.NativeAdListenerBase
import logging.AdLog
import com.velvovik.internal.content.CasAdContent
import com.velvovik.internal.content.ContentLoader
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import errors.AdError as AdError2

class NativeAdLoader internal constructor(
    activity: FragmentActivity,
    private val contentCallback: NativeAdListenerBase
)	: ContentLoader(activity, AdLoadRequest(AdFormat.NATIVE, "YOUR_CAS_ID")) {

	private var pendingRequests = 0 // Queued requests.
	
	init {
		adRequest.enabledFlag = true
	}

	/**
	 * A success (null) takes one request off the queue, and an error clears it. With 3 queued, a
	 * success leaves 2, so the loaded state is reset and another load is posted; at zero or below,
	 * or after any error, the request finishes with that error.
	 */
	override fun sendError(error: AdError2?) {
		if (error == null) pendingRequests-- else pendingRequests = 0
		if (pendingRequests > 0) {
			loaded = false
			loadMode = 0
			AdLog.logMessage(this, "Requests left in the queue: $pendingRequests", Log.DEBUG)
			AdExecutor.post(ActionRunnable(this, 12))
		} else adRequest.finishRequest(this, error)
	}

	override fun onError(error: AdError2) {
		contentCallback.onLoadFailed(error)
	}

	override fun onContentLoaded(ad: MediationAd) {
		ad as MediationNativeAd
		// Each ad gets its own tracker and holder, and the holder carries the request's priority.
		val tracker = CasAdContent(ad, AdFormat.NATIVE, adRequest.casId, adRequest.elapsedTime, 0)

		val nativeAdHolder = NativeAdHolder(ad, contentCallback, tracker, adRequest.priority)
		contentCallback.onNativeContentLoaded(nativeAdHolder, nativeAdHolder.impression)
	}
}
