// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class rk2 {
    public static void a(rk2 owner, l4_2 argument) {
    }

    public static void a(rk2 owner, uh_2 argument) {
    }
}
