// Stand-in for ironSource's own InMobi adapter; DispatchRunnable's last case runs its init step (R8 name e; not rebuilt: does nothing).
package com.ironsource.adapters.inmobi;

import android.content.Context;

public class InMobiAdapter {
    public static void e(Context context, String accountId, InMobiAdapter adapter, InMobiInitListener listener) {
    }
}
