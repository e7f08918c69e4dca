// Stand-in for a Mintegral SDK internal metrics handler, named by app/handlers/CallbackAdapter kind 23: whether it
// takes a tracker event (the stand-in SDK reports nothing).
package com.mbridge.msdk.config.component.common.metrics;

public final class a_2 {
    private a_2() {}

    public static boolean b(com.mbridge.msdk.tracker.e_2 event) {
        return false;
    }
}
