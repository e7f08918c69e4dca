// Stand-in for an obfuscated Yandex Mobile Ads internal; mbridge b_2 opcode 13 runs its step (not rebuilt: does nothing).
package yads;

public class co1 {
    public static void a(co1 target, gl3 item, cl3 other) {
    }
}
