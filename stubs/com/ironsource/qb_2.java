// Stand-in for an obfuscated ironSource SDK internal: its LevelPlay init step that DispatchTask case 10 runs (not rebuilt: does nothing).
package com.ironsource;

import android.content.Context;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public class qb_2 {
    public static final Init a = new Init();
    /** The init step. */
    public static final class Init {
        public void c(ae_2 target, LevelPlayInitRequest request, Context context, f5_2 item, LevelPlayInitListener listener) {
        }
    }
}
