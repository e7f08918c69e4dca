// Stand-in for AppLovin's MAX ad view implementation; AdTask case 9 runs its step (R8 name l; not rebuilt: does nothing).
package com.applovin.impl.mediation.ads;

import com.applovin.impl.i_2;

public class MaxAdViewImpl {
    public static void l(MaxAdViewImpl view, a_2.a_3 listener, i_2 target) {
    }
}
