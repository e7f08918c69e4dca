// Stand-ins for renamed okio classes that net/fendabex/Http1Codec names, as the served okio ones: buffered
// sources and sinks, plain ones, the no-timeout, and a forwarding timeout whose delegate can be swapped.
package iostream

import okio.Timeout

typealias SourceBuffer = okio.BufferedSource
typealias LineSource = okio.BufferedSource
typealias SinkBuffer = okio.BufferedSink
typealias BannerAdHolder = okio.BufferedSink
typealias DataSink = okio.Sink
typealias DataSource = okio.Source

object IoTimeout {
    @JvmField
    val NO_TIMEOUT: Timeout = Timeout.NONE
}

/**
 * Unlike okio's ForwardingTimeout, not itself a Timeout.
 */
class NavArgs(@JvmField var delegate: Timeout)
