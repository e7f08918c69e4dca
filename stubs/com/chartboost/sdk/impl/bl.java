// Stand-in for an obfuscated Chartboost SDK internal pre-draw step (PreDrawDispatcher kind 0); it lets the draw go on.
package com.chartboost.sdk.impl;

public class bl {
    public static boolean j(bl target) {
        return true;
    }

    /** A step it is told to run (ads/dispatch/GroupItem is one). */
    public interface b_2 {
        void a();
    }
}
