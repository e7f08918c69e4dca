// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.view.View;

public class t1_2 {
    public static void a(t1_2 owner, View view) {
    }

    public static void b(t1_2 owner, View view) {
    }
}
