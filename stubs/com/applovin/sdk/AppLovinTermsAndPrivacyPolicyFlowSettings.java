// Stand-in for the AppLovin consent-flow settings: only the on/off switch.
package com.applovin.sdk;

public final class AppLovinTermsAndPrivacyPolicyFlowSettings {
    private boolean enabled;

    AppLovinTermsAndPrivacyPolicyFlowSettings() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
