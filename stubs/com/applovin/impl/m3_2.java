// Stand-in for an AppLovin SDK internal setting reader, named by app/handlers/CallbackAdapter kind 12 (reads null).
package com.applovin.impl;

public final class m3_2 {
    private m3_2() {}

    public static Object h(j5_2 settings) {
        return null;
    }
}
