// Stand-in for a Mintegral SDK internal tracker filter, named by app/handlers/CallbackAdapter.
package com.mbridge.msdk.tracker;

public interface f_2 {
    boolean a(e_2 event);
}
