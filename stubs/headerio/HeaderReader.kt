// Stand-in for a renamed okhttp internal (net/fendabex/Http1Codec): reads header lines from source; limit
// is what is left of the bytes all the lines of one response may take.
package headerio

import okio.BufferedSource

class HeaderReader(@JvmField val source: BufferedSource) {
    @JvmField
    var limit = 256L * 1024
}
