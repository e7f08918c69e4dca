/*
 * Adapts Mintegral's new-interstitial handlers (adFormat 0) and reward video handlers (any other
 * value) to a single MediationScreenAd. The creating code fills loadCallback and a bid handler, a
 * non-bid handler or both, and this object receives the SDK listener callbacks. Load outcomes are
 * reported once to loadCallback, which is then cleared. Show, click, reward and close events go to
 * the listener inherited from BaseMediationAd. showScreen prefers the bid handler when it reports
 * ready, and destroy detaches this object from whichever handlers are still held.
 */
package com.velvovik.adapters.mintegral

import com.bumptech.glide.c_2
import com.velvovik.internal.content.nativead.AdLoadRequest as AdLoadRequestImpl
import com.velvovik.mediation.api.MediationAdListener
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BidEventListener
import com.velvovik.mediation.core.MediationScreenAdRequest as MediationInterstitialRequest
import com.velvovik.mediation.core.MediationScreenAd
import com.velvovik.mediation.core.MediationScreenAdRequest as MediationRewardedRequest
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import com.mbridge.msdk.out.strategy.base.BidAdHandler
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler
import errors.AdError as AdError2

/**
 * Format 0 is interstitial, any other value is rewarded video.
 */
internal class MintegralFullscreenAd(val adFormat: Int) : BaseMediationAd(),
    MediationScreenAd,
    BidEventListener, NewInterstitialListener, RewardVideoListener {

    /**
     * On success this is cast to MediationScreenAdRequest and on failure to AdLoadRequestImpl, so
     * the object must fit both casts.
     */
    var loadCallback: AdLoadRequest? = null
    /**
     * Both handler fields are stored as base types and cast to the interstitial or reward video
     * class at every use, so a handler of the other format makes those casts throw.
     */
    var nonBidHandler: NonBidAdHandler? = null
    var bidHandler: BidAdHandler? = null

    override fun destroy() {
        when (adFormat) {
            0 -> {
                // In both branches the base class is destroyed first and the handlers are detached
                // after it.
                super.destroy()
                (nonBidHandler as MBNewInterstitialHandler?)?.apply {
                    // The field is cleared before its listener is removed, so a repeated destroy
                    // skips this handler.
                    nonBidHandler = null
                    setInterstitialVideoListener(null)
                }
                (bidHandler as MBBidNewInterstitialHandler?)?.apply {
                    bidHandler = null
                    setInterstitialVideoListener(null)
                }
            }
            else -> {
                super.destroy()
                (nonBidHandler as MBRewardVideoHandler?)?.apply {
                    nonBidHandler = null
                    setRewardVideoListener(null)
                }
                (bidHandler as MBBidRewardVideoHandler?)?.apply {
                    bidHandler = null
                    setRewardVideoListener(null)
                }
            }
        }
    }

    override fun onAdShow(p0: MBridgeIds?) {
        when (adFormat) {
            0 -> {
                listener?.onAdShown(this)
            }
            else -> {
                listener?.onAdShown(this)
            }
        }

    }

    override fun onShowFail(ids: MBridgeIds?, message: String?) {
        when (adFormat) {
            0 -> {
                listener?.onAdFailed(this, c_2.F(message))
            }
            else -> {
                listener?.onAdFailed(this, c_2.F(message))
            }
        }
    }

    override fun onAdClicked(ids: MBridgeIds?) {
        listener?.onAdClicked(this)
    }

    override fun onAdCloseWithNIReward(p0: MBridgeIds?, p1: RewardInfo?) {
    }

    override fun onLoadSuccess(p0: MBridgeIds?) {
    }

    override fun onLoadCampaignSuccess(p0: MBridgeIds?) {
    }

    /**
     * This is the interstitial load completion. The bid handler's creative id wins, and the elvis
     * falls back to the non-bid handler when the bid handler or its id is null.
     */
    override fun onResourceLoadSuccess(ids: MBridgeIds?) {
        setCreativeId(
            (bidHandler as MBBidNewInterstitialHandler?)?.creativeIdWithUnitId
                ?: (nonBidHandler as MBNewInterstitialHandler?)?.creativeIdWithUnitId
        )
        (loadCallback as MediationInterstitialRequest?)?.onAdLoaded(this)
        // Clearing the request here means any later load or fail callback reports nothing.
        loadCallback = null
    }

    override fun onResourceLoadFail(ids: MBridgeIds?, message: String?) {
        (loadCallback as MediationInterstitialRequest?)?.let {
            (it as AdLoadRequestImpl).onError(c_2.F(message))
        }
        loadCallback = null
    }

    override fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
        when (adFormat) {
            0 -> listener?.onAdDismissed(this)
            else -> {
                // A rewarded close needs a RewardInfo, because a null value throws here before any
                // event is sent. onAdReward fires only when isCompleteView is true, and it always
                // precedes onAdDismissed.
                val info = rewardInfo!!
                listener?.apply {
                    if (info.isCompleteView) onAdReward(this@MintegralFullscreenAd)
                    onAdDismissed(this@MintegralFullscreenAd)
                }
            }
        }
    }

    override fun onVideoAdClicked(ids: MBridgeIds?) {
        listener?.onAdClicked(this)
    }

    override fun onVideoComplete(p0: MBridgeIds?) {
    }

    override fun onEndcardShow(ids: MBridgeIds?) {
    }

    /**
     * This mirrors onResourceLoadSuccess for reward video: the creative id comes from the bid
     * handler first and the non-bid handler second, and then the request is completed once.
     */
    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
        setCreativeId(
            (bidHandler as MBBidRewardVideoHandler?)?.creativeIdWithUnitId
                ?: (nonBidHandler as MBRewardVideoHandler?)?.creativeIdWithUnitId
        )
        (loadCallback as MediationRewardedRequest?)?.onAdLoaded(this)
        loadCallback = null
    }

    override fun onVideoLoadFail(ids: MBridgeIds?, message: String?) {
        (loadCallback as MediationRewardedRequest?)?.let {
            (it as AdLoadRequestImpl).onError(c_2.F(message))
        }
        loadCallback = null
    }

    private fun onRewardedEvent(p0: MBridgeIds?) {
    }

    private fun onRewardedShown(p0: MBridgeIds?) {
    }

    private fun onInterstitialShown(p0: MBridgeIds?) {
    }

    private fun onInterstitialEvent(p0: MBridgeIds?) {
    }

    /**
     * Events during a show go to the listener passed in here. Example: if the bid handler exists
     * but isBidReady is false and the non-bid handler isReady, the non-bid show runs. If neither
     * handler is ready, the result is NOT_READY.
     */
    override fun showScreen(listener: MediationAdListener) {
        when (adFormat) {
            0 -> {
                try {
                    // The activity may be null. In that case the no-argument showFromBid or show
                    // variant is used.
                    val activity = listener.contextService.activity
                    val bidHandler = bidHandler as MBBidNewInterstitialHandler?
                    if (bidHandler != null && bidHandler.isBidReady) {
                        if (activity != null) bidHandler.showFromBid(activity)
                        else bidHandler.showFromBid()
                    } else {
                        val nonBidHandler = nonBidHandler as MBNewInterstitialHandler?
                        if (nonBidHandler != null && nonBidHandler.isReady) {
                            if (activity != null) nonBidHandler.show(activity)
                            else nonBidHandler.show()
                        } else listener.onAdFailed(this, AdError2.NOT_READY)
                    }
                } catch (t: Throwable) {
                    listener.onAdFailed(this, c_2.F(t.message))
                }
            }
            else -> {
                // This branch follows the same bid-first, non-bid-second order, using the reward
                // video handler classes.
                try {
                    val activity = listener.contextService.activity
                    val bidHandler = bidHandler as MBBidRewardVideoHandler?
                    if (bidHandler != null && bidHandler.isBidReady) {
                        if (activity != null) bidHandler.showFromBid(activity)
                        else bidHandler.showFromBid()
                    } else {
                        val nonBidHandler = nonBidHandler as MBRewardVideoHandler?
                        if (nonBidHandler != null && nonBidHandler.isReady) {
                            if (activity != null) nonBidHandler.show(activity)
                            else nonBidHandler.show()
                        } else listener.onAdFailed(this, AdError2.NOT_READY)
                    }
                } catch (t: Throwable) {
                    listener.onAdFailed(this, c_2.F(t.message))
                }
            }
        }
    }
}
