// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.os.Bundle;

public class dm1 {
    public static xq a(Bundle bundle) {
        return null;
    }
}
