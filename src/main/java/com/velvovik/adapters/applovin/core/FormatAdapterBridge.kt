/*
 * Routes mediation ad events to the MAX listener for one of three formats chosen by formatType: 0
 * is app open, 1 is banner, and other values mostly take the interstitial path. onAdDismissed is
 * the exception, since it forwards only 0 and 2. Each callback casts listener to its format's MAX
 * type, so the listener must match formatType. Banner loads deliver a built view through
 * AdExecutor, while app open and interstitial loads and shows pass the creative bundle.
 */
package com.velvovik.adapters.applovin.core

import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.listeners.MaxAdapterListener
import com.applovin.mediation.adapter.listeners.MaxAppOpenAdapterListener
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationBannerAd
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor

// formatType: 0 - app open, 1 - banner, 2 - interstitial
internal class FormatAdapterBridge(
    format: AdFormat, price: Double, val formatType: Int
) : BaseAdapterBridge(format, price) {

    /**
     * Must implement the listener interface for formatType. Banner bridges keep it after destroy2.
     */
    var listener: MaxAdapterListener? = null

    override fun onAdCreated(ad: MediationAd) {
        if (formatType != 2) {
            super.onAdCreated(ad)
        }
    }

    override fun onAdClicked(ad: MediationAd) {
        when (formatType) {
            0 -> (listener as MaxAppOpenAdapterListener?)?.onAppOpenAdClicked()
            1 -> (listener as MaxAdViewAdapterListener?)?.onAdViewAdClicked()
            else -> (listener as MaxInterstitialAdapterListener?)?.onInterstitialAdClicked()
        }
    }

    override fun destroy2() {
        super.destroy2()
        // Only app open and interstitial bridges drop their listener here.
        if (formatType == 0 || formatType == 2) {
            listener = null
        }
    }

    override fun onAdShown(ad: MediationAd) {
        when (formatType) {
            0 -> (listener as MaxAppOpenAdapterListener?)
                ?.onAppOpenAdDisplayed(getCreativeBundle(ad))
            1 -> (listener as MaxAdViewAdapterListener?)?.onAdViewAdDisplayed()
            else -> (listener as MaxInterstitialAdapterListener?)
                ?.onInterstitialAdDisplayed(getCreativeBundle(ad))
        }
    }

    override fun onAdLoaded(request: MediationRequest, ad: MediationAd) {
        when (formatType) {
            // The ad is stored before the listener hears of the load, so showAd can already find
            // it.
            0 -> {
                super.onAdLoaded(request, ad)
                (listener as MaxAppOpenAdapterListener?)
                    ?.onAppOpenAdLoaded(getCreativeBundle(ad))
            }
            1 -> {
                (listener as MaxAdViewAdapterListener?)?.let {
                    val loadRequest = request as AdLoadRequest
                    // The banner request is taken before the ad is stored. The view is delivered
                    // through AdExecutor rather than in this call.
                    val bannerRequest = loadRequest.asBannerRequest()
                    super.onAdLoaded(loadRequest, ad)
                    // The ad must be a MediationBannerAd or the cast throws; its view is created
                    // with this bridge and the banner request.
                    AdExecutor.execute { it.onAdViewAdLoaded((ad as MediationBannerAd).createView(bannerRequest, this)) }
                }
            }
            else -> {
                super.onAdLoaded(request, ad)
                (listener as MaxInterstitialAdapterListener?)
                    ?.onInterstitialAdLoaded(getCreativeBundle(ad))
            }
        }
    }

    /**
     * Formats other than 0 and 2, banners included, fall to the base, which does nothing.
     */
    override fun onAdDismissed(ad: MediationAd) {
        when (formatType) {
            0 -> (listener as MaxAppOpenAdapterListener?)?.onAppOpenAdHidden()
            2 -> (listener as MaxInterstitialAdapterListener?)?.onInterstitialAdHidden()
            else -> super.onAdDismissed(ad)
        }
    }

    override fun onAdLoadFailed(error: MaxAdapterError) {
        when (formatType) {
            0 -> (listener as MaxAppOpenAdapterListener?)?.onAppOpenAdLoadFailed(error)
            1 -> (listener as MaxAdViewAdapterListener?)?.onAdViewAdLoadFailed(error)
            else -> (listener as MaxInterstitialAdapterListener?)?.onInterstitialAdLoadFailed(error)
        }
    }

    /**
     * Each format reports the failure with a null bundle as the second argument.
     */
    override fun onAdDisplayFailed(error: MaxAdapterError) {
        when (formatType) {
            0 -> (listener as MaxAppOpenAdapterListener?)?.onAppOpenAdDisplayFailed(error, null)
            1 -> (listener as MaxAdViewAdapterListener?)?.onAdViewAdDisplayFailed(error, null)
            else -> (listener as MaxInterstitialAdapterListener?)?.onInterstitialAdDisplayFailed(error, null)
        }
    }
}
