/*
 * Plain state holder: callers set the public activity and the handling flag, and c is a
 * compile-time constant.
 */
package com.velvovik.adapters.exchange.rendering.views.browser;

import android.app.Activity;

/** The exchange renderer's in-app browser: its activity (a) and whether a URL is being handled (b). */
public class c_2 {
    /** The browser's log tag. */
    public static final String c = "AdBrowser";
    public Activity a;
    public boolean b;
}
