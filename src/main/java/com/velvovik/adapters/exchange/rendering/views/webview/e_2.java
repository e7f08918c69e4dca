/*
 * A FrameLayout with two public fields, the controller and the web view, both null until a caller
 * assigns them.
 */
package com.velvovik.adapters.exchange.rendering.views.webview;

/** The host view of an exchange web ad, its MRAID controller (g) and its MRAID web view (n). */
public class e_2 extends android.widget.FrameLayout {
    public com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2 g;
    public j n;
    public e_2(android.content.Context context) {
        super(context);
    }
}
