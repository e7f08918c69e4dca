// Stand-in for Vungle's ImpressionTracker pre-draw step (PreDrawDispatcher kind 2; R8 name a): it lets the draw go on.
package com.vungle.ads.internal;

public class ImpressionTracker {
    public static boolean a(ImpressionTracker tracker) {
        return true;
    }
}
