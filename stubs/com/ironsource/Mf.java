// Stand-in for an obfuscated ironSource SDK internal; ActionRunnable cases 25-27 run its deferred steps (not rebuilt: they do nothing).
package com.ironsource;

public class Mf {
    public static void f(Mf target) {
    }
    public static void h(Q8 target) {
    }
    public static class b {
        public static void b(b target) {
        }
    }
}
