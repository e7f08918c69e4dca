// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class sk2 {
    public static void a(sk2 owner) {
    }

    public static void b(sk2 owner) {
    }

    public static void c(sk2 owner) {
    }

    public static void a(sk2 owner, j5_2 argument) {
    }

    public static void a(n7_2 owner, sk2 argument) {
    }
}
