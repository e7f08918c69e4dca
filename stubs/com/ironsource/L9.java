// Stand-in for an obfuscated ironSource SDK internal; ActionRunnable case 24 runs its deferred init step (not rebuilt: does nothing).
package com.ironsource;

import com.unity3d.ironsourceads.InitListener;

public class L9 {
    public static void b(InitListener listener) {
    }
}
