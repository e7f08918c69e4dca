/*
 * Defers an InMobi ad event so it can run later, for example on another thread or handler. The
 * constructor captures an instance id, a listener, an adapter, a placement id, a reason string and
 * a mediation listener. When run() executes, it forwards all of them to the static method b of
 * either the interstitial adapter class or the rewarded-video adapter class. mType chooses between
 * the two classes. The listener, adapter and smash listener must all be of the types that branch
 * casts to, or run() throws ClassCastException.
 */
package ads.interstitial;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.ironsource.adapters.inmobi.interstitial.InMobiInterstitialAdapter;
import com.ironsource.adapters.inmobi.interstitial.InMobiInterstitialListener;
import com.ironsource.adapters.inmobi.rewardedvideo.InMobiRewardedVideoAdListener;
import com.ironsource.adapters.inmobi.rewardedvideo.InMobiRewardedVideoAdapter;
import com.ironsource.mediationsdk.adapter.AbstractAdUnitAdapter;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;

public final class AdEventRunnable implements Runnable {
    public final InterstitialAdEventListener mListener;
    public final long mInstanceId;
    public final AbstractAdUnitAdapter mAdapter;
    public final String mPlacementId;
    public final String mReason;
    public final int mType;
    /**
     * Typed as Object so that one field can hold either an InterstitialSmashListener or a
     * RewardedVideoSmashListener; run() casts it according to mType.
     */
    public final Object mSmashListener;

    public AdEventRunnable(long instanceId, InterstitialAdEventListener listener, AbstractAdUnitAdapter adapter, String placementId, String reason, Object smashListener, int type) {
        this.mType = type;
        this.mInstanceId = instanceId;
        this.mListener = listener;
        this.mAdapter = adapter;
        this.mPlacementId = placementId;
        this.mReason = reason;
        this.mSmashListener = smashListener;
    }

    @Override
    public final void run() {
        // Only 0 takes the interstitial path; 1 or any other value goes to the rewarded-video
        // path, so an unexpected type is treated as rewarded video.
        switch(this.mType) {
            case 0:
                InMobiInterstitialListener interstitialListener = (InMobiInterstitialListener)this.mListener;
                InMobiInterstitialAdapter interstitialAdapter = (InMobiInterstitialAdapter)this.mAdapter;
                InterstitialSmashListener interstitialSmashListener = (InterstitialSmashListener)this.mSmashListener;
                InMobiInterstitialAdapter.b(this.mInstanceId, interstitialListener, interstitialAdapter, this.mPlacementId, this.mReason, interstitialSmashListener);
                return;
            default:
                InMobiRewardedVideoAdListener rewardedListener = (InMobiRewardedVideoAdListener)this.mListener;
                InMobiRewardedVideoAdapter rewardedAdapter = (InMobiRewardedVideoAdapter)this.mAdapter;
                RewardedVideoSmashListener rewardedSmashListener = (RewardedVideoSmashListener)this.mSmashListener;
                InMobiRewardedVideoAdapter.b(this.mInstanceId, rewardedListener, rewardedAdapter, this.mPlacementId, this.mReason, rewardedSmashListener);
                return;
        }

    }
}
