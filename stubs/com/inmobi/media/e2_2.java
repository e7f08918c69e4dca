// Stand-in for an obfuscated InMobi SDK internal that a merged lambda of the project calls.
package com.inmobi.media;

public class e2_2 {
    public int value;

    public static void a(e2_2 target, int value) {
        target.value = value;
    }
}
