// Stand-in for an obfuscated InMobi SDK internal that AdTask's last case hands to A3.
package com.inmobi.media;

public class Ao {
}
