// Stand-in for DivKit's action binder touch step (TouchDispatcher kind 5; R8 name g): the touch is left unhandled.
package com.yandex.div.core.view2.divs;

import android.view.MotionEvent;
import android.view.View;
import java.util.List;

public class DivActionBinder {
    public static boolean g(List<?> actions, View view, MotionEvent event) {
        return false;
    }
}
