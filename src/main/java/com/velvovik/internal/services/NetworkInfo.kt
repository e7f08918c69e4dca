/*
 * Reports whether and how the device is connected, and holds tasks until a network appears. Until
 * read(context) stores a ConnectivityManager, isConnected() says true and connectionType() says 0.
 * Queued tasks drain on the default-network callback or on an isConnected() call that finds a
 * connection.
 */
package com.velvovik.internal.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/** Connectivity, and tasks that wait for it. */
class NetworkInfo {
    private var manager: ConnectivityManager? = null
    private val waiting = ArrayList<Runnable>()

    fun read(context: Context) {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        manager = connectivity
        try {
            connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = runWaiting()
            })
        } catch (e: Exception) {
            // Without callbacks the waiting tasks run on the next isConnected() that finds a network.
        }
    }

    private fun capabilities(): NetworkCapabilities? = manager?.let { it.getNetworkCapabilities(it.activeNetwork) }

    /** True when a network is up, or when connectivity cannot be read. */
    fun isConnected(): Boolean {
        val connectivity = manager ?: return true
        @Suppress("DEPRECATION")
        val connected = connectivity.activeNetworkInfo?.isConnected == true
        if (connected) runWaiting()
        return connected
    }

    /** OpenRTB connection type: 2 wifi, 1 ethernet, 3 cellular, 0 unknown. */
    fun connectionType(): Int {
        val caps = capabilities() ?: return 0
        return when {
            // Checked in this order, so a network with both Wi-Fi and cellular transports reports
            // 2.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 3
            else -> 0
        }
    }

    /**
     * Only queues: the task waits for the next drain even when a network is already up.
     */
    fun runOnConnect(task: Runnable) {
        synchronized(waiting) { waiting.add(task) }
    }

    private fun runWaiting() {
        // Copies and clears under the lock, then runs the tasks outside it, so a task can queue
        // another without blocking; that one waits for the next drain.
        val tasks = synchronized(waiting) { ArrayList(waiting).also { waiting.clear() } }
        for (task in tasks) task.run()
    }
}
