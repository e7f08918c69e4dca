// Stand-in for an obfuscated InMobi SDK internal that RequestConfigFunction kind 7 hands to Jc.
package com.inmobi.media;

public class lk {
}
