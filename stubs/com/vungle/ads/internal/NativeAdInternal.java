// Stand-in for Vungle's internal native ad touch step (TouchDispatcher kind 3; R8 name a): the touch is left unhandled.
package com.vungle.ads.internal;

import android.view.MotionEvent;
import android.view.View;

public class NativeAdInternal {
    public static boolean a(NativeAdInternal ad, View view, MotionEvent event) {
        return false;
    }
}
