// Stand-in for an obfuscated Chartboost SDK internal touch step (TouchDispatcher kind 0): the touch is left unhandled.
package com.chartboost.sdk.impl;

import android.view.MotionEvent;
import android.view.View;

public class s2_2 {
    public static boolean a(yg_2 target, View view, MotionEvent event) {
        return false;
    }
}
