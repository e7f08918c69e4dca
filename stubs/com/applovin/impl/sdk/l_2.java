// Stand-in for the AppLovin SDK's internal core handle, which the MAX ad objects are built on.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;

public final class l_2 {
    private final AppLovinSdk sdk;

    public l_2(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public AppLovinSdk getSdk() {
        return sdk;
    }
}
