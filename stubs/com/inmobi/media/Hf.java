// Stand-in for an obfuscated InMobi SDK internal that RequestConfigFunction kind 9 hands to xa_2.
package com.inmobi.media;

public class Hf {
}
