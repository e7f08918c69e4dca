// Stand-in for an obfuscated AppLovin SDK internal (a postback request) that AdTask case 16 hands to b_2.
package com.applovin.impl.sdk.network;

public class d_2 {
}
