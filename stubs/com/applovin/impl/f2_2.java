// Stand-in for an obfuscated AppLovin SDK internal that AdTask case 6 hands to g2_2.
package com.applovin.impl;

public class f2_2 {
}
