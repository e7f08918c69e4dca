// Stand-in for an obfuscated ironSource SDK internal that DispatchTask case 9 hands to oe.
package com.ironsource;

public class ie_2 {
}
