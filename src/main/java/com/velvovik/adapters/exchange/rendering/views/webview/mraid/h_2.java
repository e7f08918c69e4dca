/*
 * Groups a queued request's step list, view and runner. The list and view are stored as passed,
 * without copying, and e stays 0 until set.
 */
package com.velvovik.adapters.exchange.rendering.views.webview.mraid;

import android.view.View;
import java.util.List;

/**
 * A queued MRAID size request: its steps (a), the view it posts on (b), the task that runs it (f)
 * and the count of steps left (e).
 */
public class h_2 {
    public final List<Object> a;
    public final View b;
    public final Runnable f;
    public int e;

    public h_2(List<Object> steps, View view, Runnable task) {
        a = steps;
        b = view;
        f = task;
    }
}
