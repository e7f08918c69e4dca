// Stand-in for an obfuscated InMobi SDK internal; DispatchFunction kind 2 runs its step (not rebuilt: no result).
package com.inmobi.media;

import java.util.Set;

public class Eh {
    public static Object a(Set<?> items, o4_2 item) {
        return null;
    }
}
