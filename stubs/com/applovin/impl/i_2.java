// Stand-in for an obfuscated AppLovin SDK internal that AdTask case 9 hands to MaxAdViewImpl.
package com.applovin.impl;

public class i_2 {
}
