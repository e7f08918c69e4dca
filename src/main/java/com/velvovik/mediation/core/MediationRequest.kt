/*
 * Joins request callbacks and case-insensitive extras with what to load: format, unit, optional
 * markup and price.
 */
package com.velvovik.mediation.core

import com.velvovik.sdk.AdFormat

/** One ad load that an adapter serves; adapters report the loaded ad or the error to it. */
interface MediationRequest : MediationCallbacks, AdExtras {
    val format: AdFormat
    val unitId: String
    val markup: String?
    val costPerMille: Double
}
