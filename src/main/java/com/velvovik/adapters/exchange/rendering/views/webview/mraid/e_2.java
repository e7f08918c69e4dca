/*
 * Wraps one WebView. a() evaluates the script with no result callback, so its return value is
 * dropped. State is a plain holder, and nothing in this class writes it.
 */
package com.velvovik.adapters.exchange.rendering.views.webview.mraid;

import android.webkit.WebView;

/** The MRAID event sender of an exchange web view: it runs scripts in the view and keeps the last exposure sent (d.f). */
public class e_2 {
    public final State d = new State();
    private final WebView view;
    public e_2(WebView view) {
        this.view = view;
    }
    public void a(String script) {
        view.evaluateJavascript(script, null);
    }
    /** What was last sent. */
    public static final class State {
        public Object f;
    }
}
