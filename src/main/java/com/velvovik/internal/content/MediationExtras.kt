/*
 * Holds an extras store together with its unit label, mediation name and registry source.
 */
package com.velvovik.internal.content

import com.velvovik.internal.mediation.MediationRegistry

class MediationExtras(
    values: HashMap<String, Any>?,
    val unitLabel: String,

    val mediation: String,
    val source: MediationRegistry
) : ExtrasStore(values)
