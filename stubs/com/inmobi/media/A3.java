// Stand-in for an obfuscated InMobi SDK internal (not rebuilt: does nothing): AdTask's last case runs its step on a view
// group, and app/tasks/ActionClickListener its view's click handler.
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

public class A3 {
    public static void a(A3 target, ViewGroup parent, Ao item) {
    }

    public static void a(A3 target, View view) {
    }
}
