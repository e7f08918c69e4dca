// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class cn1 {
    public void a(dn1 second, wf1 third, im1 fourth) {
    }

    public void b(dn1 second, wf1 third, im1 fourth) {
    }

    public void c(dn1 second, wf1 third, im1 fourth) {
    }

    public void a(dn1 second, zm1 third, im1 fourth) {
    }

    public void a(dn1 second, im1 third) {
    }
}
