// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public interface t21 {
    boolean a(int first, int second, int third, int fourth, int fifth);
}
