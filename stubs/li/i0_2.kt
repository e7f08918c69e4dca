// Stand-in for okhttp's renamed Protocol enum, named by app/media/CodecAdapterFactory: b is the protocol's ALPN name.
package li

/**
 * okhttp's Protocol also has H2_PRIOR_KNOWLEDGE and QUIC.
 */
enum class i0_2(@JvmField val b: String) {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    HTTP_2("h2"),
}
