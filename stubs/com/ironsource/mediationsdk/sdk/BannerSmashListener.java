// Stand-in for ironSource's BannerSmashListener (a network banner's load listener), named by DispatchTask case 8.
package com.ironsource.mediationsdk.sdk;

public interface BannerSmashListener {
}
