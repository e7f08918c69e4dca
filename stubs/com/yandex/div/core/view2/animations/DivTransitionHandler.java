// Stand-in for DivKit's DivTransitionHandler (renamed member), named by app/dispatch2/DispatchRunnable.
package com.yandex.div.core.view2.animations;

public class DivTransitionHandler {
    public static void a(DivTransitionHandler handler) {
    }
}
