// Stand-in for InMobi's InMobiAudio ad; only the deferred step that ActionRunnable case 14 runs (R8 name a; not rebuilt: does nothing).
package com.inmobi.ads;

public class InMobiAudio {
    public static void a(InMobiAudio ad) {
    }
}
