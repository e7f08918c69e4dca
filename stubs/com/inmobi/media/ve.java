// Stand-in for an obfuscated InMobi SDK internal that DispatchFunction kind 8 hands to ee_2.
package com.inmobi.media;

public class ve {
}
