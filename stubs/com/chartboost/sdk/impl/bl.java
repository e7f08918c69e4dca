// Stand-in for an obfuscated Chartboost SDK internal pre-draw step (PreDrawDispatcher kind 0); it lets the draw go on.
package com.chartboost.sdk.impl;

public class bl {
    public static boolean j(bl target) {
        return true;
    }
}
