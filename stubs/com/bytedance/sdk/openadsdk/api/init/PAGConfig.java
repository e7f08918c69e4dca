// Stand-in for Pangle's PAGConfig: the settings PAGSdk.init takes.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
    final String appId;

    private PAGConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(appId);
        }
    }
}
