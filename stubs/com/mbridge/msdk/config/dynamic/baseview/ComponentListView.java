// Stand-in for a Mintegral SDK dynamic-template view (its click handling is not rebuilt), named by
// gd/ClickHandler.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentListView {
    public static void a(ComponentListView owner, View view) {
    }
}
