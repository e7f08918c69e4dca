// Stand-in for Unity Ads' web view; mbridge b_2 opcode 3 runs its script step (R8 name b; not rebuilt: does nothing).
package com.unity3d.services.core.webview;

import android.webkit.ValueCallback;

public class WebView {
    public static void b(WebView view, String script, ValueCallback<?> callback) {
    }
}
