// Stand-in for ironSource's BaseInterstitial: a custom network's interstitial adapter.
package com.ironsource.mediationsdk.adunit.adapter;

import android.app.Activity;
import android.content.Context;
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

public abstract class BaseInterstitial<T extends BaseAdapter> extends BaseAdAdapter {
    protected BaseInterstitial(NetworkSettings networkSettings) { super(networkSettings); }

    public abstract void loadAd(AdData adData, Context context, InterstitialAdListener listener);

    public abstract boolean isAdAvailable(AdData adData);

    public abstract void showAd(AdData adData, Activity activity, InterstitialAdListener listener);

    public abstract void destroyAd(AdData adData);
}
