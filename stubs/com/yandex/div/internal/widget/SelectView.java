// Stand-in for a Yandex ads SDK internal view (its click handling is not rebuilt), named by gd/ClickHandler.
package com.yandex.div.internal.widget;

import android.view.View;

public class SelectView {
    public static void d(SelectView owner, View view) {
    }
}
