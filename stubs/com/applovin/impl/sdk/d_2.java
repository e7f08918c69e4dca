// Stand-in for an obfuscated AppLovin SDK internal (a file cache); DispatchRunnable case 12 runs its step, and ads/dispatch/GroupItem listens to its state (a_2).
package com.applovin.impl.sdk;

import java.io.File;

public class d_2 {
    public static void b(d_2 target, File file, c_2 request, a_2 state) {
    }
    /** A cache state. */
    public static class a_2 {
    }
    /** A cache listener, told of a state. */
    public interface b_2 {
        void a(a_2 state);
    }
    /** A cache request. */
    public static class c_2 {
    }
}
