// Stand-in for an obfuscated InMobi SDK internal (a native ad's listener); RequestConfigFunction kinds 6-8 run its steps (not rebuilt: no result).
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

public class Jc {
    public static Object a(Jc target, AdMetaInfo info, InMobiNative ad) {
        return null;
    }
    public static Object a(Jc target, lk item, InMobiNative ad) {
        return null;
    }
    public static Object a(Jc target, InMobiAdRequestStatus status, InMobiNative ad) {
        return null;
    }
}
