// Stand-in for Unity Ads' web-view container touch step (TouchDispatcher kind 2; R8 name a): the touch is left unhandled.
package com.unity3d.ads.adplayer;

import android.view.MotionEvent;
import android.view.View;

public class AndroidWebViewContainer {
    public static boolean a(AndroidWebViewContainer container, View view, MotionEvent event) {
        return false;
    }
}
