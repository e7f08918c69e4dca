// Stand-in for LevelPlay's AdInfo (a loaded ad's description), named by ads/dispatch2/DispatchRunnable case 0.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
