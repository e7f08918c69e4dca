// Stand-in for an obfuscated InMobi SDK internal that the calendar dispatchers hand to its steps.
package com.inmobi.media;

public class I2 {
}
