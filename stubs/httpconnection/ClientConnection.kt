// Stand-in for a renamed okhttp internal (net/fendabex/Http1Codec): a connection on its route (the served
// okhttp3.Route), its socket, and whether it takes new exchanges.
package httpconnection

import java.net.Socket

class ClientConnection(@JvmField val route: okhttp3.Route, @JvmField val socket: Socket?) {
    @JvmField
    var acceptsExchanges = true

    fun noNewExchanges() {
        acceptsExchanges = false
    }
}
