// Stand-in for an obfuscated InMobi SDK internal that DispatchFunction kind 2 hands to Eh.
package com.inmobi.media;

public class o4_2 {
}
