// Stand-in for DivKit's Div2View (renamed member), named by app/dispatch2/DispatchRunnable.
package com.yandex.div.core.view2;

public class Div2View {
    public static void a(Div2View view) {
    }
}
