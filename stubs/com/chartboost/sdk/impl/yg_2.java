// Stand-in for an obfuscated Chartboost SDK internal that TouchDispatcher kind 0 hands to s2_2.
package com.chartboost.sdk.impl;

public class yg_2 {
}
