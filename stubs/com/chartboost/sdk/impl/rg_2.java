// Stand-in for a Chartboost SDK internal, named by app/handlers/CallbackAdapter: whether its web view is available
// (the stand-in SDK has none).
package com.chartboost.sdk.impl;

public final class rg_2 {
    private rg_2() {}

    public static boolean h() {
        return false;
    }
}
