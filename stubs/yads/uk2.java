// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class uk2 {
    public static void a(uk2 owner) {
    }

    public static void b(uk2 owner) {
    }

    public static void c(uk2 owner) {
    }

    public static void a(uk2 owner, j5_2 argument) {
    }

    public static void a(n7_2 owner, uk2 argument) {
    }
}
