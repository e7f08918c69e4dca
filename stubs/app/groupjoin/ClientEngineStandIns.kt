// Stand-ins for the HTTP client engine internals (Ktor's engine, closed-client error) that the
// library half of app/groupjoin/GroupJoinCoroutine.kt names: an engine runs in a coroutine context
// and executes requests through app.engine.RequestExecutor.
package app.groupjoin

import kotlin.coroutines.CoroutineContext

interface ClientEngine

abstract class ClientEngineBase : ClientEngine {
    abstract val coroutineContext: CoroutineContext
}

/** Thrown when a request reaches an engine whose job is no longer active. */
class ClientClosedException(message: String, val code: Int) : IllegalStateException(message)
