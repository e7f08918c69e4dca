/*
 * Runnables meant to be posted for later. Two of them hold their loader weakly, so a pending task
 * neither keeps a discarded loader alive nor acts on it. The third runs one initialization step of
 * a config according to its mode.
 */
package com.velvovik.internal.content

import com.velvovik.mediation.core.MediationAd
import java.lang.ref.WeakReference

/** Starts an automatic load of the loader, if it is still alive. */
class ReloadTask(private val loaderRef: WeakReference<ContentLoader>) : Runnable {
    override fun run() {
        // If the loader has been collected, this run does nothing.
        loaderRef.get()?.startLoad(1)
    }
}

/** Delivers a loaded ad to its loader after the loader's delay, if the loader is still alive. */
class BannerAdHolder(private val loaderRef: WeakReference<ContentLoader>, private val ad: MediationAd) : Runnable {
    override fun run() {
        loaderRef.get()?.onContentLoaded(ad)
    }
}

/**
 * One initialization step of an adapter config: 0 initializes now, 1 retries the whole
 * initialization when it may still run, 2 initializes once an activity is there.
 */
class AdConfigTask(private val config: AdConfig, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            // Every mode other than 1, including 0 and 2, calls initAdapter directly. Mode 1
            // checks canInitialize first, so a retry cannot start an initialization that may not
            // run.
            1 -> if (config.canInitialize()) config.startInitialization()
            else -> config.initAdapter()
        }
    }
}
