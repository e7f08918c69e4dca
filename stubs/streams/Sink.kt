// Stand-in for a renamed okio internal (a sink of bytes) that ads/dispatch/CallExchange names.
package streams

interface Sink
