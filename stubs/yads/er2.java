// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.app.Activity;

public class er2 {
    public static void a(er2 owner, Activity activity) {
    }
}
