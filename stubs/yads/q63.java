// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.os.Bundle;

public class q63 {
    public static xq a(Bundle bundle) {
        return null;
    }
}
