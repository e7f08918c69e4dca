// Stand-in for ironSource's BaseAdapter: the network adapter LevelPlay creates by class name for a custom network.
package com.ironsource.mediationsdk.adunit.adapter;

import android.content.Context;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

public abstract class BaseAdapter {
    public abstract void init(AdData adData, Context context, NetworkInitializationListener listener);

    public abstract String getAdapterVersion();

    public abstract String getNetworkSDKVersion();

    public boolean isUsingActivityBeforeImpression(com.unity3d.mediation.LevelPlay.AdFormat adFormat) {
        return false;
    }
}
