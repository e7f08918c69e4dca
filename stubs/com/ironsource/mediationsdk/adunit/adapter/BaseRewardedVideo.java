// Stand-in for ironSource's BaseRewardedVideo: a custom network's rewarded video adapter.
package com.ironsource.mediationsdk.adunit.adapter;

import android.app.Activity;
import android.content.Context;
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

public abstract class BaseRewardedVideo<T extends BaseAdapter> extends BaseAdAdapter {
    protected BaseRewardedVideo(NetworkSettings networkSettings) { super(networkSettings); }

    public abstract void loadAd(AdData adData, Context context, RewardedVideoAdListener listener);

    public abstract boolean isAdAvailable(AdData adData);

    public abstract void showAd(AdData adData, Activity activity, RewardedVideoAdListener listener);

    public abstract void destroyAd(AdData adData);
}
