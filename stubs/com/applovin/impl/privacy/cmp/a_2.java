// Stand-in for an obfuscated AppLovin SDK internal (its consent flow); DispatchRunnable case 9 runs its form step (not rebuilt: does nothing).
package com.applovin.impl.privacy.cmp;

import com.google.android.ump.FormError;

public class a_2 {
    public static void f(com.applovin.impl.m0 item, a_3 listener, a_2 flow, FormError error) {
    }
    /** Its listener. */
    public static class a_3 {
    }
}
