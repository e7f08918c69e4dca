// Stand-in for a renamed media-player internal (net/fendabex/Http1Codec's requirements watcher): a broadcast
// of a device state change has the watcher check its requirements again.
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import net.fendabex.Http1Codec

class StateChangeReceiver(private val watcher: Http1Codec, @Suppress("unused") private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!isInitialStickyBroadcast) watcher.updateConnectivityState()
    }
}
