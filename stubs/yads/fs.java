// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class fs {
    public static void a(fs owner, g9_2 argument) {
    }

    public static void b(fs owner, g9_2 argument) {
    }
}
