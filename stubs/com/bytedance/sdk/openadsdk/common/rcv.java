// Stand-in for an obfuscated Pangle SDK internal touch step (TouchDispatcher kind 1): the touch is left unhandled.
package com.bytedance.sdk.openadsdk.common;

import android.view.MotionEvent;
import android.view.View;

public class rcv {
    public static boolean d(rcv target, View view, MotionEvent event) {
        return false;
    }
}
