// Stand-in for an obfuscated InMobi SDK internal that ActionRunnable case 17 hands to O8.
package com.inmobi.media;

public class S5 {
}
