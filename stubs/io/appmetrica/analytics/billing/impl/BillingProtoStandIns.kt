// Stand-ins for AppMetrica's obfuscated billing protobuf classes, named by
// io/appmetrica/analytics/billing/impl/AutoInappCollectingInfoConverter and ProductInfoSender: c_2 (one billing
// info), d_2 (the saved state), i_2 (the billing-info converter, a lossless round trip) and o_2 (the product
// mapper, which writes the product's text form, not AppMetrica's wire layout).
package io.appmetrica.analytics.billing.impl

import io.appmetrica.analytics.billinginterface.internal.BillingInfo
import io.appmetrica.analytics.billinginterface.internal.ProductInfo
import io.appmetrica.analytics.billinginterface.internal.ProductType
import io.appmetrica.analytics.protobuf.nano.CodedInputByteBufferNano
import io.appmetrica.analytics.protobuf.nano.MessageNano

internal class c_2 {
    @JvmField var type = ProductType.UNKNOWN
    @JvmField var productId = ""
    @JvmField var purchaseToken = ""
    @JvmField var purchaseTime = 0L
    @JvmField var sendTime = 0L
}

internal class d_2 : MessageNano() {
    @JvmField var a: Array<c_2?> = emptyArray()
    @JvmField var b = false

    // The stand-in has no wire layout of its own: every field read is skipped.
    override fun mergeFrom(input: CodedInputByteBufferNano): MessageNano {
        while (true) {
            val tag = input.readTag()
            if (tag == 0 || !input.skipField(tag)) return this
        }
    }
}

internal class i_2 {
    fun a(info: BillingInfo?): c_2? = info?.let {
        c_2().apply {
            type = it.type
            productId = it.productId
            purchaseToken = it.purchaseToken
            purchaseTime = it.purchaseTime
            sendTime = it.sendTime
        }
    }

    fun a(proto: c_2?): BillingInfo? =
        proto?.let { BillingInfo(it.type, it.productId, it.purchaseToken, it.purchaseTime, it.sendTime) }
}

internal class o_2 {
    companion object {
        @JvmStatic
        fun a(product: ProductInfo): ByteArray = product.toString().toByteArray()
    }
}
