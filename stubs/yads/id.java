// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.content.DialogInterface;

public class id {
    public static void a(DialogInterface dialog) {
    }
}
