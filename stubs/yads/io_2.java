// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class io_2 {
    public static void a(io_2 owner, g9_2 argument) {
    }
}
