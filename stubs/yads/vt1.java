// Stand-in for an obfuscated Yandex Mobile Ads internal; mbridge b_2 opcode 17 runs its step (not rebuilt: does nothing).
package yads;

import android.content.Context;

public class vt1 {
    public static void a(vt1 target, Context context, l00 item) {
    }
}
