// Stand-ins for the second copy ("f8") of the bundled media player's renamed extractor API, named by
// app/media/CodecAdapterFactory: a seek map, an unseekable seek map and an input.
package f8

interface u_2

class o_2(@JvmField val durationUs: Long) : u_2

interface l_2
