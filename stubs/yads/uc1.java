// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class uc1 {
    public static void b(uc1 owner, g9_2 argument) {
    }
}
