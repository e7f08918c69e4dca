// Stand-in for a renamed exchange-renderer internal (net/fendabex/Http1Codec's VAST loader): the request task
// in flight, cancelled by reset.
package requests

import android.os.AsyncTask

class RequestHolder {
    @JvmField
    var task: AsyncTask<*, *, *>? = null

    @Suppress("DEPRECATION")
    fun reset() {
        task?.cancel(true)
        task = null
    }
}
