// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.app.Activity;

public class uh_2 {
    public static void a(uh_2 owner, Activity activity) {
    }
}
