// Stand-in for the AppLovin SDK init configuration.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public final class AppLovinSdkInitializationConfiguration {
    private final String sdkKey;
    private final String mediationProvider;
    private final String pluginVersion;
    private final List<String> adUnitIds;

    private AppLovinSdkInitializationConfiguration(Builder builder) {
        sdkKey = builder.sdkKey;
        mediationProvider = builder.mediationProvider;
        pluginVersion = builder.pluginVersion;
        adUnitIds = builder.adUnitIds;
    }

    /**
     * The SDK's builder also takes a Context; this one takes only the key.
     */
    public static Builder builder(String sdkKey) {
        return new Builder(sdkKey);
    }

    /**
     * Package-private here and read only by AppLovinSdk.initialize; public in the SDK.
     */
    String getSdkKey() {
        return sdkKey;
    }

    public static final class Builder {
        private final String sdkKey;
        private String mediationProvider;
        private String pluginVersion;
        private List<String> adUnitIds = new ArrayList<>();

        private Builder(String sdkKey) {
            this.sdkKey = sdkKey;
        }

        public Builder setMediationProvider(String provider) {
            mediationProvider = provider;
            return this;
        }

        public Builder setPluginVersion(String version) {
            pluginVersion = version;
            return this;
        }

        public Builder setAdUnitIds(List<String> ids) {
            adUnitIds = new ArrayList<>(ids);
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(this);
        }
    }
}
