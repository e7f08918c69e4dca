// Stand-in for an obfuscated ironSource SDK internal (a web controller); DispatchFunction kind 18 runs its step (not rebuilt: no result).
package com.ironsource.sdk.controller;

public class v_2 {
    public static Object c(v_2 target, com.ironsource.x8_2 item) {
        return null;
    }
}
