// Stand-in for ironSource's NetworkInitializationListener.
package com.ironsource.mediationsdk.adunit.adapter.listener;

/**
 * Only the success callback is declared here, while ironSource's listener also has onInitFailed
 * for reporting a failed network init.
 */
public interface NetworkInitializationListener {
    void onInitSuccess();
}
