// Stand-in for an obfuscated InMobi SDK internal; AdTask's last case runs its step on a view group (not rebuilt: does nothing).
package com.inmobi.media;

import android.view.ViewGroup;

public class A3 {
    public static void a(A3 target, ViewGroup parent, Ao item) {
    }
}
