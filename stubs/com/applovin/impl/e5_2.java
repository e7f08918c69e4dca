// Stand-in for an obfuscated AppLovin SDK internal whose nested a_2 AdTask case 15 hands to r5_2.
package com.applovin.impl;

public class e5_2 {
    /** Its callback. */
    public static class a_2 {
    }
}
