/*
 * Gathers what the MRAID flow needs for one ad view: its views, the bridge, size metrics, pending
 * requests and mutable properties. e() records an expand target and callback and sets the state to
 * "expanded". H() sets the state back to "default" and touches nothing else. Metrics keeps eight
 * fixed rects plus one replaceable rect, and converts px to dp using the system density read when
 * Metrics is built.
 */
package com.velvovik.adapters.exchange.rendering.views.webview.mraid;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import java.util.LinkedList;

/**
 * The MRAID controller of one ad view as CallbackDispatchTask cases 17-19 use it: the ad view (c),
 * its default-position view (h), its context (b), the root view (d()), the sizes it reports (i),
 * the ad's mraid bridge (d) and the queue of size requests (j_2).
 */
public class b_2 {
    public final Context b;
    public final View c;
    public final View h;
    public final Bridge d;
    public final Metrics i = new Metrics();
    public final Requests j_2 = new Requests();
    /** The ad's MRAID properties: its state (e) and the URL it shows (c). */
    public final Properties g = new Properties();
    /** The web view's layout before an expand, restored when it collapses. */
    public android.view.ViewGroup.LayoutParams l;
    /** The URL of the last expand, and the step that runs once it is shown. */
    public String expandUrl;
    public Object expandCallback;

    public b_2(Context context, View adView, View defaultView, Bridge bridge) {
        b = context;
        c = adView;
        h = defaultView;
        d = bridge;
    }

    /** The ad view's root view, or null while it is detached. */
    public View d() {
        // getRootView on a detached view returns its own top ancestor, not a window root, so a
        // detached view yields null instead.
        return c.isAttachedToWindow() ? c.getRootView() : null;
    }

    /** Expands the ad to url; callback runs once the controller is done with it. */
    public void e(String url, Object callback) {
        expandUrl = url;
        expandCallback = callback;
        g.e = "expanded";
    }

    /** Collapses an expanded ad back to its default state (app/wrapper/MultiPurposeHolder.closeMraidAd). */
    public void H() {
        // expandUrl, expandCallback and l keep their values; only the state string changes.
        g.e = "default";
    }

    /** The MRAID state and URL of the ad. */
    public static class Properties {
        /**
         * Typed Object but starts as the string "default"; e() and H() only ever store strings
         * here.
         */
        public Object e = "default";
        public String c;
    }

    /** The screen, root (max), current and default rects, in px (a) and in dp for the ad. */
    public static class Metrics {
        public final Rect b = new Rect();
        public final Rect c = new Rect();
        public final Rect d = new Rect();
        public final Rect e = new Rect();
        public final Rect f = new Rect();
        public final Rect g = new Rect();
        public final Rect h = new Rect();
        public final Rect i_3 = new Rect();
        public Rect j = new Rect();
        private final float density;

        public Metrics() {
            // Resources.getSystem() supplies the system display density, read once at
            // construction.
            density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        }

        /** Sets dp to px in density-independent pixels. */
        public void a(Rect px, Rect dp) {
            // Each edge is divided and rounded on its own. At density 2.75, a left of 100 px gives
            // round(36.36) = 36 dp.
            dp.set(Math.round(px.left / density), Math.round(px.top / density),
                    Math.round(px.right / density), Math.round(px.bottom / density));
        }
    }

    /** The ad's mraid bridge: c sends a call to the ad, b injects script. */
    public interface Bridge {
        void c(String call);

        void b(String script);
    }

    /** The pending size requests, oldest first (d). */
    public static class Requests {
        /**
         * A LinkedList allows taking from the head and adding at the tail cheaply.
         */
        public final LinkedList<h_2> d = new LinkedList<>();
    }
}
