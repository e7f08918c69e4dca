// Stand-in for a renamed library internal that net/fendabex/Http1Codec reports through: the listener of its
// requirements watcher, and the receiver of its VAST loader's result (kept as the last result).
package ads.dispatch

class MultiCallbackAdapter(@JvmField val listener: Any?) {
    @JvmField
    var result: Any? = null

    fun onResult(result: Any?) {
        this.result = result
    }
}
