/*
 * Keeps a context, a list of models and a controller, and b() records that loading has started
 * after checking the context. The extra and binding arguments are accepted by the constructor.
 */
package com.velvovik.adapters.exchange.rendering.loading;

import android.content.Context;
import java.util.List;

/** Loads an exchange ad's creative models in order; b starts it. Without a context nothing can load, which fails. */
public class f_2 {
    public final Context context;
    public final List<?> models;
    public final Object controller;
    public boolean started;
    public f_2(Context context, List<?> models, Object extra, bindings.GroupsBinding binding, Object controller) {
        this.context = context;
        this.models = models;
        this.controller = controller;
    }
    /**
     * A null context throws RendererException and leaves started false. A second call only sets
     * started again.
     */
    public void b() throws com.velvovik.adapters.exchange.api.exceptions.RendererException {
        if (context == null) throw new com.velvovik.adapters.exchange.api.exceptions.RendererException("No context to load the creatives");
        started = true;
    }
}
