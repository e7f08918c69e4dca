// Stand-in for Unity Ads' SdkProperties; mbridge b_2 opcode 2 runs its init-error step (R8 name a; not rebuilt: does nothing).
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class SdkProperties {
    public static void a(IUnityAdsInitializationListener listener, UnityAds.UnityAdsInitializationError error, String message) {
    }
}
