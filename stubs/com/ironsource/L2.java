// Stand-in for an obfuscated ironSource SDK internal that DispatchRunnable case 20 hands to za_2.
package com.ironsource;

public class L2 {
}
