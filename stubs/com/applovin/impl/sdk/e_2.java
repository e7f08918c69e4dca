// Stand-in for an obfuscated AppLovin SDK internal that ads/dispatch/GroupItem tells of a cache state (not rebuilt: does nothing).
package com.applovin.impl.sdk;

public class e_2 {
    public static void d(e_2 target, d_2.a_2 state) {
    }
}
