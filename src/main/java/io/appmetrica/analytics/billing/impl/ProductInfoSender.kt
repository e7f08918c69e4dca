/*
 * Turns product records into counter reports for the service reporter. sendInfo only queues work:
 * each product becomes its own executor task, so the call returns before reports are sent, and
 * their order depends on the executor.
 */
package io.appmetrica.analytics.billing.impl

import io.appmetrica.analytics.billinginterface.internal.ProductInfo
import io.appmetrica.analytics.billinginterface.internal.storage.BillingInfoSender
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ServiceComponentModuleReporter
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ServiceModuleCounterReport

import java.util.concurrent.Executor

internal class ProductInfoSender
@JvmOverloads constructor(
    reporter: ServiceComponentModuleReporter,
    executor: Executor,
    billingInfoMapper: o_2 = o_2()
) : BillingInfoSender {

    private val reporter = reporter
    private val executor = executor
    private val billingInfoMapper = billingInfoMapper

    override fun sendInfo(collection: List<ProductInfo>) {
        collection.forEach {
            // One task per product; an empty list submits nothing.
            executor.execute { reportProductInfo(this, it) }
        }
    }

    companion object {
        @JvmStatic
        private fun reportProductInfo(sender: ProductInfoSender, product: ProductInfo) {
            // Runs on an executor thread; every product produces a report of the same fixed type
            // 40976.
            sender.reporter.handleReport(
                ServiceModuleCounterReport.newBuilder()
                    .withType(40976)
                    .withValueBytes(o_2.a(product))
                    .build()
            )
        }
    }
}
