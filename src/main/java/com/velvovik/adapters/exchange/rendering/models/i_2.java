/*
 * The base of the renderer's web ad models: an append-only event log plus two host references that
 * stay null until assigned.
 */
package com.velvovik.adapters.exchange.rendering.models;

import java.util.ArrayList;
import java.util.List;

/** An exchange web ad: the events it fired (c), its host view (d) and its web view (h). */
public class i_2 {
    public final Events c = new Events();
    public com.velvovik.adapters.exchange.rendering.views.webview.e_2 d;
    public Object h;
    /** The tracking events fired, in order. */
    public static final class Events {
        public final List<a_2> fired = new ArrayList<>();
        public void a(a_2 event) {
            // Duplicates are kept, so firing CLICK twice after IMPRESSION records [IMPRESSION,
            // CLICK, CLICK].
            fired.add(event);
        }
    }
}
