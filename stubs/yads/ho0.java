// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class ho0 {
    public void b(cf2 value) {
    }

    public Object c() {
        return null;
    }
}
