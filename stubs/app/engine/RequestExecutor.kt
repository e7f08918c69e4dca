// Stand-in for the HTTP client engine's request execution (Ktor internal) named by GroupJoinCoroutine.
package app.engine

import app.request.RequestData

interface RequestExecutor {
    suspend fun execute(request: RequestData): Any?
}
