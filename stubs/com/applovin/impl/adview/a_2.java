// Stand-in for an obfuscated AppLovin SDK internal (an ad view controller) that merged lambdas of the project call.
package com.applovin.impl.adview;

public class a_2 {
    public int lastValue;

    public static void r(a_2 target, int value) {
        target.lastValue = value;
    }
}
