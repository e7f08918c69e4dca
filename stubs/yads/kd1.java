// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.app.Activity;

public class kd1 {
    public static void a(kd1 owner, Activity activity) {
    }
}
