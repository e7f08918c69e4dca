// Stand-in for an obfuscated InMobi SDK internal that DispatchFunction kind 15 hands to t7_2.
package com.inmobi.media;

public class Ff {
}
