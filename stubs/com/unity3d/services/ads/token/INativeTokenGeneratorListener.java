// Stand-in for Unity Ads' native token callback, named by app/handlers/CallbackAdapter.
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
