// Stand-in for an obfuscated InMobi SDK internal that a merged lambda of the project calls.
package com.inmobi.media;

public class xa_2 {
    public int value;

    public static void a(xa_2 target, int value) {
        target.value = value;
    }
}
