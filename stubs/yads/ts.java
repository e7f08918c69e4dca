// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class ts {
    public static void a(ts owner, g9_2 argument) {
    }

    public static void b(ts owner, g9_2 argument) {
    }
}
