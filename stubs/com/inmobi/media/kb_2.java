// Stand-in for an obfuscated InMobi SDK internal that DispatchFunction kind 11 hands to jb_2.
package com.inmobi.media;

public class kb_2 {
}
