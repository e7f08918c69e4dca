// Stand-in for an obfuscated AppLovin SDK internal that AdTask case 2 hands to a1_2.
package com.applovin.impl;

public class w0_2 {
}
