// Stand-in for ironSource's AdData: the instance configuration and ad unit data LevelPlay hands a custom adapter.
package com.ironsource.mediationsdk.adunit.adapter.utility;

import java.util.Map;

public class AdData {
    private final Map<String, Object> configuration;
    private final Map<String, Object> adUnitData;

    public AdData(Map<String, Object> configuration, Map<String, Object> adUnitData) {
        this.configuration = configuration;
        this.adUnitData = adUnitData;
    }

    /** A configuration value (such as "instanceName") as text, or null. */
    public String getString(String key) {
        Object value = configuration == null ? null : configuration.get(key);
        return value == null ? null : value.toString();
    }

    public Map<String, Object> getAdUnitData() { return adUnitData; }
}
