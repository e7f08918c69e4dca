// Stand-in for an obfuscated AppLovin SDK internal (a postback request) that AdTask case 13 hands to n8_2.
package com.applovin.impl.sdk.network;

public class e_2 {
}
