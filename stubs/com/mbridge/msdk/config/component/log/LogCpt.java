// Stand-in for a Mintegral SDK internal log component, named by app/handlers/CallbackAdapter: whether it takes a
// tracker event (the stand-in SDK reports nothing).
package com.mbridge.msdk.config.component.log;

public final class LogCpt {
    private LogCpt() {}

    public static boolean g(com.mbridge.msdk.tracker.e_2 event) {
        return false;
    }
}
