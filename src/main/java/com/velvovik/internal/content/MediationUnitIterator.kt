/*
 * Lazily walks a mediation group's sources, yielding each one whose level equals adType and that
 * has a positive weight in at least one weight table. The next match is found ahead of time,
 * starting in init, so hasNext() is only a null check.
 */
package com.velvovik.internal.content

import com.velvovik.internal.main.AdMediationGroup
import com.velvovik.internal.mediation.SourceSettings

class MediationUnitIterator(
    private val source: AdMediationGroup?,
    private val adType: Int
) : Iterator<SourceSettings> {

    private var index = 0
    private var next: SourceSettings? = null

    init {
        advance()
    }

    private fun advance() {
        next = null
        val source = source ?: return

        while (index < source.sources.size) {
            val unit = source.sources[index++]

            if (unit.source.level != adType) continue

            for (table in source.weights) {

                // index was already incremented, so index - 1 is this unit's position; null or
                // short tables count as 0.
                if ((table?.getOrNull(index - 1) ?: 0f) > 0f) {
                    next = unit
                    return
                }
            }
        }
    }

    override fun hasNext(): Boolean {
        return next != null
    }

    /**
     * Callers must check hasNext() first, because the !! throws when nothing is left.
     */
    override fun next(): SourceSettings {
        val value = next!!
        advance()
        return value
    }
}
