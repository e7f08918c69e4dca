// Stand-in for an obfuscated ironSource SDK internal that DispatchFunction kind 18 hands to its controller.
package com.ironsource;

public class x8_2 {
}
