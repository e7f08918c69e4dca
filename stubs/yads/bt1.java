// Stand-in for an obfuscated Yandex Mobile Ads internal; mbridge b_2 opcode 10 runs its error step (not rebuilt: does nothing).
package yads;

public class bt1 {
    public static void a(bt1 target, String message, Throwable error) {
    }
}
