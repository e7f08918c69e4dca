// Stand-in for an obfuscated AppLovin SDK internal that DispatchTask case 2 hands to f1_2.
package com.applovin.impl;

public class x8_2 {
}
