// Stand-in for a Mintegral SDK dynamic-template web view (its click handling is not rebuilt), named
// by gd/ClickHandler.
package com.mbridge.msdk.config.dynamic.baseview.webview;

import android.view.View;

public class ComponentWebView {
    public static void a(ComponentWebView owner, View view) {
    }
}
