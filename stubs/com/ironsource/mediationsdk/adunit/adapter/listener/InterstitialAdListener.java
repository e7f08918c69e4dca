// Stand-in for ironSource's InterstitialAdListener: the load and show callbacks of a custom interstitial.
package com.ironsource.mediationsdk.adunit.adapter.listener;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;

public interface InterstitialAdListener extends AdapterAdListener, AdapterAdInteractionListener {
}
