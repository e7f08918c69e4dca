// Stand-in for DivKit's select binder touch step (TouchDispatcher's last kind; R8 name a): the touch is left unhandled.
package com.yandex.div.core.view2.divs;

import android.view.MotionEvent;
import android.view.View;
import kotlin.jvm.functions.Function2;

public class DivSelectBinder {
    public static boolean a(Function2 action, View view, MotionEvent event) {
        return false;
    }
}
