// Stand-in for an obfuscated AppLovin SDK internal that SortComparator kind 2 orders through e8_2.
package com.applovin.impl;

public class f8_2 {
}
