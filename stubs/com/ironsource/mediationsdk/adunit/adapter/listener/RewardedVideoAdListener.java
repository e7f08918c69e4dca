// Stand-in for ironSource's RewardedVideoAdListener: the load, show and reward callbacks of a custom rewarded video.
package com.ironsource.mediationsdk.adunit.adapter.listener;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;

public interface RewardedVideoAdListener extends AdapterAdListener, AdapterAdInteractionListener {
    void onAdRewarded();
}
