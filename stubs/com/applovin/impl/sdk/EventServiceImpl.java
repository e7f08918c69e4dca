// Stand-in for AppLovin's EventServiceImpl; DispatchRunnable case 11 runs its track step (R8 name b; not rebuilt: does nothing).
package com.applovin.impl.sdk;

import java.util.Map;

public class EventServiceImpl {
    public static void b(EventServiceImpl service, String event, Map<?, ?> parameters, Map<?, ?> extra) {
    }
}
