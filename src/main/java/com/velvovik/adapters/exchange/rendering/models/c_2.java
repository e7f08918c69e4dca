/*
 * A mutable creative model built from a context, a loading state and a configuration. Its other
 * fields start as null, 0 or false, except h, which starts true.
 */
package com.velvovik.adapters.exchange.rendering.models;

import android.content.Context;
import java.util.HashMap;

/** An exchange creative model (a VAST companion): its markup (d), click-through (i), tracking URLs (e), size (b, c), configuration (a) and flags. */
public class c_2 {
    public final Context context;
    /**
     * state is kept as Object, so a reader must cast it back to loading/e_2.
     */
    public final Object state;
    public boolean j;
    public boolean h = true;
    public String d;
    public String i;
    /**
     * The map itself is final but its contents can change. It holds one value per event kind, so
     * putting the same event twice replaces the first value.
     */
    public final HashMap<a_2, Object> e = new HashMap<>();
    public int b;
    public int c;
    public com.velvovik.adapters.exchange.configuration.a_2 a;
    public c_2(Context context, com.velvovik.adapters.exchange.rendering.loading.e_2 state, com.velvovik.adapters.exchange.configuration.a_2 config) {
        this.context = context;
        this.state = state;
        this.a = config;
    }
}
