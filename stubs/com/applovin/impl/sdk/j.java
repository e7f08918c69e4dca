// Stand-in for an obfuscated AppLovin SDK internal that a merged lambda of the project calls.
package com.applovin.impl.sdk;

public class j {
    public static class a_2 {
        public int value;
    }

    public static void b(a_2 target, int value) {
        target.value = value;
    }
}
