// Stand-ins for a file-backed store's internals (DataStore: initializers, messages, an actor that
// consumes queued messages) named by GroupJoinCoroutine.
package app.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

interface InitializerApi

class StoreMessage(val value: Any?)

interface StoreScope

object StoreInitializers {
    /** Runs each initializer (a suspend function of the api) in order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runAll(list: List<Any?>, api: InitializerApi) {
        list.forEach { (it as suspend (InitializerApi) -> Unit)(api) }
    }
}

class FileStore(val read: suspend (StoreScope) -> Unit) {
    companion object {
        suspend fun initialize(store: FileStore, scope: StoreScope) = store.read(scope)
    }
}

class ChannelActor(val scope: CoroutineScope, private val consumer: suspend (Any?) -> Unit) {
    val messageQueue = Channel<Any?>(Channel.UNLIMITED)
    val remainingMessages = MutableStateFlow<Any?>(java.util.concurrent.atomic.AtomicInteger(0))

    suspend fun consumeMessage(message: Any?) = consumer(message)
}
