// Stand-in for an obfuscated AppLovin SDK internal that DispatchTask case 3 hands to i6, and its setting readers named by
// app/handlers/CallbackAdapter kinds 7-11: the stand-in SDK has no settings, so each reads null.
package com.applovin.impl;

public class a3_2 {
    public static Object w(j5_2 settings) {
        return null;
    }

    public static Object u(j5_2 settings) {
        return null;
    }

    public static Object t(j5_2 settings) {
        return null;
    }

    public static Object v(j5_2 settings) {
        return null;
    }

    public static Object y(j5_2 settings) {
        return null;
    }
}
