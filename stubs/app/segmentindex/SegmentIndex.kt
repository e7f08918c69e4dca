// Stand-in for a renamed media-player internal (named by app/wrapper/MultiPurposeHolder): the index of a DASH representation's segments.
package app.segmentindex

import app.segments.SegmentUri

interface SegmentIndex {
    fun firstSegmentNum(): Long

    fun firstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long

    fun segmentNumAt(timeUs: Long, periodDurationUs: Long): Long

    fun getTimeUs(segmentNum: Long): Long

    fun durationUs(segmentNum: Long, periodDurationUs: Long): Long

    fun segmentUri(segmentNum: Long): SegmentUri?

    fun segmentCount(periodDurationUs: Long): Long

    fun availableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long

    fun nextAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long

    fun isExplicit(): Boolean
}
