// Stand-in for an obfuscated AppLovin SDK internal comparator (SortComparator kind 2); the stand-in keeps the order.
package com.applovin.impl;

public class e8_2 {
    public static int b(f8_2 first, f8_2 second) {
        return 0;
    }
}
