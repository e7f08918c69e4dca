// Stand-in for an obfuscated Chartboost SDK internal that ads/dispatch/GroupItem hands to FullscreenAdActivity.
package com.chartboost.sdk.impl;

public class l_2 {
}
