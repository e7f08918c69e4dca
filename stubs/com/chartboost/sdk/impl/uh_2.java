// Stand-in for an obfuscated Chartboost SDK internal that app/callbacks/SupplierDispatcher kind 0 hands to r1_2.
package com.chartboost.sdk.impl;

public class uh_2 {
}
