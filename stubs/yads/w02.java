// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import java.util.List;

public class w02 {
    public static void a(w02 owner, w22 argument) {
    }

    public static void a(w02 owner, List argument) {
    }

    public static void a(w02 owner, l4_2 argument) {
    }

    public static void a(w02 owner, x02 argument) {
    }
}
