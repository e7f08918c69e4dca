// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class so {
    public static void a(so owner, g9_2 argument) {
    }
}
