// Stand-in for an obfuscated Chartboost SDK internal; app/callbacks/SupplierDispatcher kind 0 asks it for a value (not rebuilt: none).
package com.chartboost.sdk.impl;

public class r1_2 {
    public static Object a(uh_2 target) {
        return null;
    }
}
