// Stand-in for an obfuscated ironSource SDK internal that DispatchTask case 10 hands to LevelPlay's init.
package com.ironsource;

public class f5_2 {
}
