// Stand-in for an obfuscated AppLovin SDK internal that AdTask case 20 hands to y1_2.
package com.applovin.impl;

public class b_2 {
}
