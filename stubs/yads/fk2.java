// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

/** The SDK's video player controls. */
public class fk2 {
    public void b(ww2 value) {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }
}
