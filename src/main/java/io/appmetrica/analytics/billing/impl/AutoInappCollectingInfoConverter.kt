/*
 * Converts the in-app collecting state to and from its stored message form. Each record is mapped
 * through the injected converter in both directions, and the boolean flag is copied unchanged.
 */
package io.appmetrica.analytics.billing.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

internal class AutoInappCollectingInfoConverter @JvmOverloads constructor(
    val converter: i_2 = i_2()
) : ProtobufConverter<AutoInappCollectingInfo, d_2?> {

    override fun fromModel(value: AutoInappCollectingInfo): d_2? {
        return d_2().apply {
            // The fold yields exactly one converted entry per record, in input order, before
            // turning the list into an array.
            this.a = value.billingInfos
                .fold(mutableListOf<c_2?>()) { list, blockingFeatureInfo ->
                    list.also { it.add(converter.a(blockingFeatureInfo)) }
                }
                .toTypedArray()
            this.b = value.firstInappCheckOccurred
        }
    }

    override fun toModel(value: d_2?): AutoInappCollectingInfo {
        // Requires a non-null message; `!!` throws NullPointerException on null.
        val stored = value!!
        return AutoInappCollectingInfo(
            stored.a.map { converter.a(it) },
            stored.b
        )
    }
}
