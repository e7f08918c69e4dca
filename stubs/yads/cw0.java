// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class cw0 {
    public long a(long value) {
        return value;
    }
}
