// Stand-in for Unity Ads' full-screen web view activity, named by app/handlers/CallbackAdapter: f handles one of its
// display events (the stand-in shows no web view).
package com.unity3d.ads.adplayer;

public class FullScreenWebViewDisplay {
    public static void f(f.a_2 event) {
    }
}
