// Stand-in for Vungle's VungleInitializer; DispatchRunnable case 21 runs its init step (R8 name a; not rebuilt: does nothing).
package com.vungle.ads.internal;

import android.content.Context;
import kotlin.Lazy;

public class VungleInitializer {
    public static void a(VungleInitializer initializer, Context context, String appId, Lazy<?> executors) {
    }
}
