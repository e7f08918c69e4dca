// Stand-in for an AppLovin SDK internal ad type, named by app/tasks/ClickHandler kind 1 and
// app/handlers/CallbackAdapter.
package com.applovin.impl.sdk.ad;

public class b_2 {

    /** The step that ads/dispatch/GroupItem runs on an ad with an item (R8 name r; not rebuilt: no result). */
    public static Object r(e_2 ad, com.applovin.impl.j5_2 item) {
        return null;
    }

    // Setting readers named by app/handlers/CallbackAdapter kinds 13-15: the stand-in SDK has no settings.
    public static Object p(com.applovin.impl.j5_2 settings) {
        return null;
    }

    public static Object E(com.applovin.impl.j5_2 settings) {
        return null;
    }

    public static Object t(com.applovin.impl.j5_2 settings) {
        return null;
    }
}
