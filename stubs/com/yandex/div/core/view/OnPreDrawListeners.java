// Stand-in for DivKit's pre-draw listener helper (PreDrawDispatcher's last kind; R8 name a): it runs the action and lets the draw go on.
package com.yandex.div.core.view;

import kotlin.jvm.functions.Function0;

public class OnPreDrawListeners {
    public static boolean a(Function0<?> action) {
        action.invoke();
        return true;
    }
}
