// Stand-in for an R8-merged lambda class placed in AppLovin's package, named by app/compat/TypedHolder (kind 4: the
// video renderer's "first frame rendered" report to its listener). The stand-in's dispatcher has no listener, so
// running it reports to nobody.
package com.applovin.impl;

public class l9_2 implements Runnable {
    public final Object dispatcher;
    public final Object surface;
    public final long renderTimeMs;
    public final int kind;

    public l9_2(Object dispatcher, Object surface, long renderTimeMs, int kind) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
