// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls.
package yads;

public class wk {
    public int value;

    public void a(int value) {
        this.value = value;
    }
}
