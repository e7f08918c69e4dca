// Stand-in for an obfuscated Chartboost SDK internal: a comparator over a two-argument function that returns the order.
package com.chartboost.sdk.impl;

import kotlin.jvm.functions.Function2;

public class z3_2$a {
    public static int a(Function2 compare, Object lhs, Object rhs) {
        return ((Number) compare.invoke(lhs, rhs)).intValue();
    }
}
