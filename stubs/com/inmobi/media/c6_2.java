// Stand-in for an obfuscated InMobi SDK internal that DispatchFunction kinds 7 and 13 hand to its steps.
package com.inmobi.media;

public class c6_2 {
}
