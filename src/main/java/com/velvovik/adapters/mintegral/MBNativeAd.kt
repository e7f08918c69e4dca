/*
 * Wraps a Mintegral Campaign as a mediation native ad and reports when its images are ready. The
 * constructor copies the text, rating and image assets and takes the media aspect ratio from the
 * campaign's resolution strings. Image-load callbacks finish loading: loadSuccess may start one
 * more async image load, then calls onAdReady and clears request. Rendering registers the view
 * with the bid handler if one exists, otherwise with the plain handler, and for video it schedules
 * a delayed task that onVideoStart cancels. onDetachFromView and destroy undo this work, and
 * clearing campaign makes isExpired true and makes any later render throw.
 */
package com.velvovik.adapters.mintegral

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import com.velvovik.adapters.google.ActionRunnable
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.sdk.base.AdExecutor
import com.velvovik.sdk.base.AdUnit
import com.velvovik.sdk.nativead.NativeAdView as NativeAdAssets2
import com.velvovik.sdk.nativead.NativeAdView as NativeAdView2
import com.mbridge.msdk.foundation.entity.CampaignEx
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.OnImageLoadListener
import com.mbridge.msdk.out.OnMBMediaViewListener
import com.mbridge.msdk.widget.MBAdChoice

import errors.AdError as AdError2

internal class MBNativeAd(
    ad: Campaign,
    request: MediationNativeAdRequest,
    private var nativeHandler: MBNativeHandler?,
    private var bidNativeHandler: MBBidNativeHandler?
) : MediationNativeAd(), OnMBMediaViewListener, OnImageLoadListener {

    private var request: MediationNativeAdRequest? = request
    private var campaign: Campaign? = ad
    internal var mediaView: MBMediaView? = null
    internal var adUnit: AdUnit? = null
    /**
     * An enabled flag turns video sound off in createMediaContentView.
     */
    private val muted = (request as AdLoadRequest).isEnabled
    /**
     * This value is read once here and used as the delay for the task scheduled in
     * onRenderedInView.
     */
    private val restoreMs = (request as AdLoadRequest).getIntParameter(500, "native_restore_ms")

    init {
        headline = ad.appName
        body = ad.appDesc
        callToAction = ad.adCall
        starRating = ad.rating
        reviewCount = ad.numberRating.toString()
        adLabel = null

        // isValidUrl rejects null, blank and literal "null" strings, so those leave the URI unset.
        if (isValidUrl(ad.iconUrl))
            iconUri = Uri.parse(ad.iconUrl)

        if (isValidUrl(ad.imageUrl))
            mediaImageUri = Uri.parse(ad.imageUrl)

        icon = ad.iconDrawable
        mediaImage = ad.bigDrawable

        // This first guess can be overridden by the resolution checks below.
        hasVideoContent = ad is CampaignEx && isValidUrl(ad.videoUrlEncode)

        // This ratio is kept when neither resolution string parses.
        mediaContentAspectRatio = 1.7777778f
        mediaContentHeightRequired = 0
        // videoResolution wins: "1280x720" sets the ratio to 1280/720 and forces video on. Only if
        // that fails does imageSize apply, where "600x300" gives 2.0 and forces video off.
        if (ad is CampaignEx) {
            if (applyVideoResolution(ad.videoResolution)) {
                hasVideoContent = true
            } else if (applyVideoResolution(ad.imageSize)) {
                hasVideoContent = false
            }
        }
    }

    override fun createAdChoicesContentView(context: Context): View? {
        // The local copy lets Kotlin smart-cast the mutable property.
        val campaign = campaign
        if (campaign != null) {
            MBAdChoice(context).also {
                it.setCampaign(campaign)
                // This return exits the whole function, so the null return is reached only when
                // there is no campaign.
                return it
            }
        }
        return null
    }

    override fun createMediaContentView(context: Context): View? {
        // The media view is built once and reused. It stays null if the campaign was cleared
        // before the first call.
        if (mediaView == null) {
            campaign?.let {
                MBMediaView(context).also { mb ->
                    mb.setVideoSoundOnOff(!muted)
                    mb.setOnMediaViewListener(this@MBNativeAd)
                    mb.setAllowVideoRefresh(false)
                    mb.setNativeAd(it)
                    mediaView = mb
                }
            }
        }
        return mediaView
    }

    override fun destroy() {
        super.destroy()
        // destory is the method name as the library spells it.
        mediaView?.destory()
        mediaView = null
        // The listener is removed before release, so the handler no longer reports to this object.
        bidNativeHandler?.run {
            setAdListener(null)
            bidRelease()
        }
        bidNativeHandler = null
        nativeHandler?.run {
            setAdListener(null)
            release()
        }
        nativeHandler = null
        campaign = null
    }

    /** Check if the ad should be considered for expiration. */
    override fun isExpired() = super.isExpired() || campaign == null

    override fun loadError(msg: String) {
        // Type 100 matches neither branch of loadSuccess, so the ad is reported ready with
        // whatever drawables it already has.
        loadSuccess(null, 100)
    }

    override fun loadSuccess(drawable: Drawable?, type: Int) {
        // A null request means readiness was already reported, so later image callbacks are
        // ignored.
        val request = request ?: return
        val ad = campaign ?: return (request as AdLoadRequest).onError(
            AdError2(0, "Loaded ad is lost")
        )

        // Type 2 refreshes the icon. If a media image URL exists but its drawable is missing, it
        // starts an async load with this object as listener and waits for that callback.
        if (type == 2) {
            icon = ad.iconDrawable
            if (mediaImageUri != null && mediaImage == null) {
                ad.loadImageUrlAsyncWithBlock(this)
                return
            }
        } else if (type == 3) {
            // Type 3 takes the loaded big image.
            mediaImage = ad.bigDrawable
        }
        (request as AdLoadRequest).onAdReady(this)
        this.request = null
    }

    override fun onFinishRedirection(campaign: Campaign?, url: String?) {}
    override fun onStartRedirection(campaign: Campaign?, url: String?) {}
    override fun onRedirectionFailed(campaign: Campaign?, url: String?) {}

    override fun onEnterFullscreen() {}
    override fun onExitFullscreen() {}

    override fun onVideoAdClicked(campaign: Campaign?) {
        listener?.onAdClicked(this)
    }

    override fun onVideoStart() {
        adUnit?.cancel()
        adUnit = null
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAdAssets2,
        listener: MediationAdListener
    ) {
        // This throws once destroy has cleared the campaign.
        val ad = campaign ?: throw UnsupportedOperationException()
        if (mediaView != null && hasVideoContent) {
            // Cancelled in onVideoStart once playback begins
            adUnit = AdExecutor.schedule(restoreMs, Runnable { AdExecutor.runOnUiThread(ActionRunnable(this, 2)) })
        }
        val clickableViews = assets.clickableViews
        // When both handlers exist, only the bid handler registers the view.
        if (bidNativeHandler != null) {
            bidNativeHandler?.registerView(
                view, clickableViews, ad
            )
        } else {
            nativeHandler?.registerView(
                view, clickableViews, ad
            )
        }
    }

    override fun onDetachFromView(
        view: ViewGroup, container: ViewGroup, assets: NativeAdAssets2
    ) {
        super.onDetachFromView(view, container, assets)
        adUnit?.cancel()
        adUnit = null
        // Unregistration goes to whichever handlers are still set.
        campaign?.also {
            bidNativeHandler?.unregisterView(
                null, assets.clickableViews, it
            )
            nativeHandler?.unregisterView(
                null, assets.clickableViews, it
            )
        }
    }

    companion object {

        private fun isValidUrl(url: String?): Boolean {
            return url != null && url.trim().isNotEmpty() && url != "null"
        }
    }

    private fun applyVideoResolution(resolution: String?): Boolean {
        try {
            // Parse failures are caught below, so "abc" returns false, while "1x2x3" has three
            // parts and also returns false without changing the ratio.
            if (resolution.isNullOrEmpty()) return false
            val parts = resolution.split('x')
            if (parts.size == 2) {
                val aspect = parts[0].toFloat()
                val relative = parts[1].toFloat()
                mediaContentAspectRatio = aspect / relative
                return true
            }
        } catch (e: Throwable) {
        }
        return false
    }
}
