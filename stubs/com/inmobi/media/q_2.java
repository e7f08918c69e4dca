// Stand-in for an obfuscated InMobi SDK internal; TimedCallback's other kinds run its step (not rebuilt: no result).
package com.inmobi.media;

public class q_2 {
    public static Object a(long time, I2 item) {
        return null;
    }
}
