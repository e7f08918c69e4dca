// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.view.View;

public class e02 {
    public static void a(e02 owner, View view) {
    }
}
