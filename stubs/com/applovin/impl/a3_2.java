// Stand-in for an obfuscated AppLovin SDK internal that DispatchTask case 3 hands to i6.
package com.applovin.impl;

public class a3_2 {
}
