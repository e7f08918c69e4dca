// Stand-in for an AppLovin SDK internal converter, named by app/handlers/CallbackAdapter: a time in milliseconds as a
// Long value.
package com.applovin.impl;

public final class w3_2 {
    private w3_2() {}

    public static Object b(long value) {
        return value;
    }
}
