// Stand-in for ironSource's BaseAdAdapter: the base of every custom format adapter LevelPlay creates by class name.
package com.ironsource.mediationsdk.adunit.adapter.internal;

import com.ironsource.mediationsdk.model.NetworkSettings;

public abstract class BaseAdAdapter {
    private final NetworkSettings networkSettings;

    protected BaseAdAdapter(NetworkSettings networkSettings) { this.networkSettings = networkSettings; }
}
