// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class v21 {
    public static boolean b(int first, int second, int third, int fourth, int fifth) {
        return false;
    }
}
