// Stand-in for an obfuscated AppLovin SDK internal that CallbackDispatchTask case 9 hands to AppLovinFullscreenActivity.
package com.applovin.impl;

public class p2_2 {
}
