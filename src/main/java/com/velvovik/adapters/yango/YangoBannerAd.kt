/*
 * Shows a Yandex banner view as a mediation banner ad. load builds the view from the application
 * context, configures its unit, size, listener and layout, and then loads it with an ad request
 * built from the request parameters, markup and location. The pending request is bound on the
 * first success or given the mapped error on the first failure, and is then cleared. createView
 * returns the view that load built, and destroy detaches the listener and destroys the view.
 */
package com.velvovik.adapters.yango

import errors.AdError as AdError2
import android.app.Application
import android.location.Location
import android.view.View
import com.velvovik.internal.services.AdServices
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.internal.content.banner.BannerAdRequest2
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationNativeLoader
import com.velvovik.mediation.core.MediationRequest
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import config.AdapterSdkConstants

internal class YangoBannerAd() : BaseMediationAd(), MediationBannerAd,
    MediationNativeLoader, BannerAdEventListener {

    private var bannerView: BannerAdView? = null
    private var pendingRequest: BannerAdRequest2? = null

    override fun createView(
        request: MediationBannerAdRequest,
        listener: MediationAdListener
    ): View {
        // Requires a prior successful load; the fixed layout parameters are applied again on each
        // call.
        return bannerView!!.apply { layoutParams = (request as BannerAdRequest2).createFixedLayoutParams() }
    }

    override fun destroy() {
        super.destroy()
        bannerView?.let {
            bannerView = null
            it.setBannerAdEventListener(null)
            it.destroy()
        }
    }

    override fun load(request: MediationRequest) {
        // The request is converted by asBannerRequest, and the result must be a BannerAdRequest2
        // or the cast throws.
        val adSize = (request as AdLoadRequest).asBannerRequest() as BannerAdRequest2
        val container: Application = AdServices.contextService.getApplication()!!
        val bannerView = BannerAdView(container).apply { visibility = View.VISIBLE }
        // The view stays hidden when the OS blocks it
        if (bannerView.visibility != View.VISIBLE) {
            request.onError(AdError2(2, "Ad blocked by OS"))
            // Returns before any state is stored, so this ad keeps no view or pending request.
            return
        }
        pendingRequest = adSize
        this.bannerView = bannerView
        bannerView.setAdUnitId(adSize.unitId)
        bannerView.setAdSize(adSize.getBannerSize())
        bannerView.setBannerAdEventListener(this)
        bannerView.layoutParams = adSize.createFixedLayoutParams()
        // The unit id is not part of this request because it was set on the view above.
        val adRequest = AdRequest.Builder().run {
            setParameters(request.getRequestParameters())
            request.markup?.let {
                setBiddingData(it)
            }
            AdapterSdkConstants.targeting.location?.let {
                setLocation(it)
            }
            build()
        }
        bannerView.loadAd(adRequest)
    }

    override fun onAdLoaded() {
        // The creative id is null when the view or its ad info is missing.
        creativeId = bannerView?.adInfo?.getCreativeId()
        pendingRequest?.bindToAd(this)
        pendingRequest = null
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        // The Yandex error code is mapped by reportLoadError; clearing the request afterwards
        // stops repeated failures from reporting again.
        pendingRequest?.reportLoadError(error)
        pendingRequest = null
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onLeftApplication() {}

    override fun onReturnedToApplication() {}

    override fun onImpression(data: ImpressionData?) {
        // Revenue is parsed from the impression data before the impression is forwarded to the
        // listener.
        reportImpression(data)
    }
}
