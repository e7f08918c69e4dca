// Stand-in for AppLovin's MediationServiceImpl; DispatchTask case 4 runs its load step (R8 name d; not rebuilt: does nothing).
package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.impl.e3_2;
import com.applovin.impl.mediation.ads.a_2;

public class MediationServiceImpl {
    public static void d(MediationServiceImpl target, e3_2 item, h_2 listener, Activity activity, a_2.a_3 viewListener) {
    }
}
