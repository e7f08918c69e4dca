// Stand-in for a renamed fetch client (a service that fetches one request), named by GroupJoinCoroutine.
package app.client

import app.fetch.FetchRequest

class FetchClient(val service: Service) {
    fun interface Service {
        suspend fun fetch(request: FetchRequest): Any?
    }
}
