// Stand-in for the Google Mobile Ads AdMob adapter, the key the app's AdMob request extras are
// registered under.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {
}
