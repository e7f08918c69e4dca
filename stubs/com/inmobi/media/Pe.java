// Stand-in for an obfuscated InMobi SDK internal that DispatchFunction kind 16 hands to xa_2.
package com.inmobi.media;

public class Pe {
}
