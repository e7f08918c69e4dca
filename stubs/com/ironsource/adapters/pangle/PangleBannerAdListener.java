// Stand-in for ironSource's own Pangle adapter's banner listener, named by DispatchTask case 8.
package com.ironsource.adapters.pangle;

public interface PangleBannerAdListener {
}
