// Stand-ins for androidx concurrent-futures' renamed CallbackToFutureAdapter internals that
// concurrent/CompletionHandler (mode 0) completes: the completer, its future and the resolvable
// future inside it, handed on to the served androidx.concurrent.futures.AbstractResolvableFuture.
package futures

import androidx.concurrent.futures.AbstractResolvableFuture

/** A future that set/setException resolve once; cancel(Boolean) is the served one. */
class ResolvableFuture : AbstractResolvableFuture<Any?>() {
    public override fun set(value: Any?): Boolean = super.set(value)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)
}

/** The future a completer hands out: d is the resolvable future that carries its result. */
class SafeFuture(@JvmField val d: ResolvableFuture)

/** The completer of one future: set/setException resolve it once, then drop the references. */
class BannerAdHolder(future: SafeFuture) {
    /**
     * Unlike androidx's Completer, there is no setCancelled, and a completer dropped without a
     * result never fails its future with FutureGarbageCollectedException.
     */
    @JvmField var tag: Any? = null
    @JvmField var future: SafeFuture? = future
    @JvmField var cancellationFuture: ResolvableFuture? = ResolvableFuture()
    @JvmField var cancelled = false

    fun set(value: Any?): Boolean = complete(future?.d?.set(value) == true)

    fun setException(throwable: Throwable): Boolean = complete(future?.d?.setException(throwable) == true)

    private fun complete(done: Boolean): Boolean {
        if (done) {
            tag = null
            future = null
            cancellationFuture?.set(null)
            cancellationFuture = null
        }
        return done
    }
}
