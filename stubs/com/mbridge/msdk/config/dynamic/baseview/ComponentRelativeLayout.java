// Stand-in for a Mintegral SDK dynamic-template view (its click handling is not rebuilt), named by
// gd/ClickHandler.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentRelativeLayout {
    public static void a(ComponentRelativeLayout owner, View view) {
    }
}
