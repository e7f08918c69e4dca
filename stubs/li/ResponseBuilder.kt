// Stand-in for a renamed okhttp internal (a response builder) that ads/dispatch/CallExchange names: it
// keeps the exchange that later reads the response's trailers.
package li

class ResponseBuilder {
    @JvmField
    var deferredTrailers: Any? = null
}
