// Stand-in for a Yandex ads SDK internal view (its click handling is not rebuilt), named by gd/ClickHandler.
package com.yandex.div.internal.widget.menu;

import android.view.View;

public class OverflowMenuWrapper {
    public static void a(OverflowMenuWrapper owner, View view) {
    }
}
