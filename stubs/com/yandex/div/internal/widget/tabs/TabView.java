// Stand-in for DivKit's TabView (renamed member), named by app/dispatch2/TabClickListener.
package com.yandex.div.internal.widget.tabs;

import android.view.View;

public class TabView {
    public static void e(View view) {
    }
}
