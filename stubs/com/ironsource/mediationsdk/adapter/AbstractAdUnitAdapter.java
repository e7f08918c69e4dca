// Stand-in for ironSource's AbstractAdUnitAdapter, the base of ironSource's own network adapters (named by ads/interstitial/AdEventRunnable).
package com.ironsource.mediationsdk.adapter;

public abstract class AbstractAdUnitAdapter {
}
