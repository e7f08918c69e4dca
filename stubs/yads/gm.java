// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class gm {
    public static void a(fm owner, int code, long start, long end) {
    }
}
