// Stand-in for an obfuscated Yandex Mobile Ads internal that merged lambdas of the project call (not rebuilt); its pre-draw
// step (PreDrawDispatcher kind 3) lets the draw go on.
package yads;

public class rv2 {
    public static void a(km owner) {
    }

    public static void b(rv2 owner) {
    }

    public static boolean a(rv2 owner) {
        return true;
    }
}
