// Stand-in for an obfuscated AppLovin SDK internal ad, named by ads/dispatch/GroupItem.
package com.applovin.impl.sdk.ad;

public class e_2 {
}
