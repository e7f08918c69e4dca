// Stand-in for an obfuscated AppLovin SDK internal that AdTask case 4 hands to g1_2.
package com.applovin.impl;

public class h1_2 {
}
