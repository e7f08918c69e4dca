// Stand-in for an obfuscated AppLovin SDK internal that AdTask case 10 hands to MaxFullscreenAdImpl.b_2.
package com.applovin.impl;

public class e3_2 {
}
