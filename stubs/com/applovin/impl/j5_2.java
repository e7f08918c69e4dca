// Stand-in for an obfuscated AppLovin SDK internal that ads/dispatch/GroupItem hands to an ad's step.
package com.applovin.impl;

public class j5_2 {
}
