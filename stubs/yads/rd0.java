// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import java.util.Map;

public class rd0 {
    public static boolean a(Map.Entry entry) {
        return false;
    }

    public static boolean a(String value) {
        return false;
    }
}
