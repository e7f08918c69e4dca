// Stand-in for an obfuscated ironSource SDK internal that ActionRunnable case 26 hands to Mf.
package com.ironsource;

public class Q8 {
}
