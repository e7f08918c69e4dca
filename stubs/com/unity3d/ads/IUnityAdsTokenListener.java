// Stand-in for Unity Ads' IUnityAdsTokenListener: the answer to UnityAds.getToken.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
