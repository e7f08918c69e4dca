// Stand-in for Unity Ads' LoadOperationState; the Mintegral-bundled merged task (mbridge b_2 opcode 1) runs its load-error step (R8 name b; not rebuilt: does nothing).
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
    }
}
