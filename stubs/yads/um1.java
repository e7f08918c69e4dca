// Stand-in for an obfuscated Yandex Mobile Ads internal; mbridge b_2 opcode 16 runs its step (not rebuilt: does nothing).
package yads;

public class um1 {
    public void a(m51 item, zm1 other) {
    }
}
