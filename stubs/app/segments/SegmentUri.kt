// Stand-in for a renamed media-player internal (named by app/wrapper/MultiPurposeHolder, segmentUri): a segment's location.
package app.segments

class SegmentUri(@JvmField val uri: String)
