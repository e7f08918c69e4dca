// Stand-in for an obfuscated AppLovin SDK internal that AdTask case 15 hands to r5_2.
package com.applovin.impl;

public class f5_2 {
}
