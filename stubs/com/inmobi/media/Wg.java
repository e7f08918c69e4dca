// Stand-in for an obfuscated InMobi SDK internal that a merged lambda of the project calls.
package com.inmobi.media;

import android.content.Context;

public final class Wg {
    public static boolean lastValue;

    public static void a(Context context, boolean enable) {
        lastValue = enable;
    }
}
