// Stand-in for ironSource's NetworkSettings: the custom network's settings LevelPlay creates its adapters with.
package com.ironsource.mediationsdk.model;

public class NetworkSettings {
    private final String providerName;

    public NetworkSettings(String providerName) { this.providerName = providerName; }
}
