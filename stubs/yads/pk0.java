// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class pk0 {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void a(qk0 item, Exception error) {
    }
}
