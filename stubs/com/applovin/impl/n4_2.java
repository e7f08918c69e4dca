// Stand-in for an obfuscated AppLovin SDK internal that a merged lambda of the project calls.
package com.applovin.impl;

public class n4_2 {
    public boolean flag;

    public static void r(n4_2 target, boolean enable) {
        target.flag = enable;
    }
}
