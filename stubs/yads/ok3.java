// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.view.View;
import android.view.ViewGroup;

public class ok3 {
    public static void a(ViewGroup group, View view) {
    }
}
