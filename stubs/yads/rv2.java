// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class rv2 {
    public static void a(km owner) {
    }

    public static void b(rv2 owner) {
    }
}
