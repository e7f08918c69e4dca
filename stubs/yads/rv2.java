// Stand-in for an obfuscated Yandex ads SDK internal pre-draw step (PreDrawDispatcher kind 3): it lets the draw go on.
package yads;

public class rv2 {
    public static boolean a(rv2 target) {
        return true;
    }
}
