// Stand-in for an obfuscated AppLovin SDK internal that DispatchRunnable case 9 hands to the consent flow.
package com.applovin.impl;

public class m0 {
}
