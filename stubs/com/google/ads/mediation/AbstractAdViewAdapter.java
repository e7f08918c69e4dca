// Stand-in for the base of the Google Mobile Ads AdMob adapters.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
