// Stand-ins for renamed media-player internals (net/fendabex/Http1Codec's requirements watcher): the
// requirements (flags: 1 network, 4 idle, 8 charging, 16 storage not low) and the default-network callback.
package net.fendabex

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class DeviceRequirements(@JvmField val flags: Int) {
    /** The required flags not met now; only the network is checked, the others count as met. */
    fun notMetRequirements(context: Context): Int {
        if (flags and 1 == 0) return 0
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 0
        // Connectivity alone decides here; ExoPlayer also needs validated internet and honours
        // flag 2 (unmetered).
        @Suppress("DEPRECATION")
        return if (connectivity.activeNetworkInfo?.isConnected == true) 0 else 1
    }
}

/** The default network came, went or changed: the watcher checks its requirements again. */
class DefaultNetworkCallback(private val watcher: Http1Codec) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = watcher.updateConnectivityState()

    override fun onLost(network: Network) = watcher.updateConnectivityState()

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = watcher.updateConnectivityState()
}
