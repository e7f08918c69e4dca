// Stand-in for a renamed media-player internal (app/util2/AdLog's caption SEI reader): where a track's samples go.
package extractor

import mediautil.ParsableByteArray

interface TrackOutput {
    fun appendData(length: Int, data: ParsableByteArray)

    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}
