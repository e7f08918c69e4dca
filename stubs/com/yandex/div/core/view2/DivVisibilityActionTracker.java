// Stand-in for DivKit's DivVisibilityActionTracker (renamed member), named by app/dispatch2/DispatchRunnable.
package com.yandex.div.core.view2;

public class DivVisibilityActionTracker {
    public static void a(DivVisibilityActionTracker tracker) {
    }
}
