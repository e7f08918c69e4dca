// Stand-in for an obfuscated Yandex Mobile Ads internal: hands surface-size and volume changes to a player listener (not rebuilt: it does nothing).
package yads;

public class ao0 {
    public static void a(int width, int height, ne2 listener) {
    }
    public static void a(float volume, ne2 listener) {
    }
}
