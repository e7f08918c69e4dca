// Stand-in for an obfuscated AppLovin SDK internal; AdTask case 6 runs its step (not rebuilt: does nothing).
package com.applovin.impl;

import java.util.List;

public class g2_2 {
    public static void b(g2_2 target, f2_2 item, List<?> items) {
    }
    public static void a(g2_2 target, String value, f2_2 item, org.json.JSONObject json) {
    }
}
