// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.view.View;

public class nr1 {
    public static void a(nr1 owner, y90 argument, View view) {
    }

    public static void b(nr1 owner, y90 argument, View view) {
    }
}
