/*
 * A mutable video model that callers fill in after construction. Only the context is final. Every
 * other field is public and starts null, false or 0 until someone assigns it.
 */
package com.velvovik.adapters.exchange.rendering.video;

import android.content.Context;
import java.util.HashMap;

/** An exchange video model: its tracking URLs by event (k), click-through and media URLs, tracking (p), and whether a companion follows (j). */
public class l_2 {
    public final Context context;
    /**
     * A raw HashMap, so callers cast both its keys and its values.
     */
    public HashMap k;
    public Object l;
    public Object m;
    public Object n;
    public Object p;
    public Object b;
    public Object c;
    public boolean j;
    public String o;
    public l_2(Context context, com.velvovik.adapters.exchange.rendering.loading.e_2 state, com.velvovik.adapters.exchange.configuration.a_2 config) {
        this.context = context;
    }
}
