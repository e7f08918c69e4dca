/*
 * Tests two billing paths. AutoInappCollectingInfoConverter turns a list of BillingInfo, nulls
 * included, into a proto: its a array keeps the order and the nulls, and its b flag carries the
 * model's flag. ProductInfoSender hands one task per product to its executor lambda. Each task,
 * when run, sends a counter report of type 40976 whose bytes equal o_2.a of that product.
 */
package io.appmetrica.analytics.billing.impl

import io.appmetrica.analytics.billinginterface.internal.BillingInfo
import io.appmetrica.analytics.billinginterface.internal.ProductInfo
import io.appmetrica.analytics.billinginterface.internal.ProductType
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ServiceModuleCounterReport
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BillingInfoTest {
    @Test
    fun converterKeepsOrderNullsAndTheFirstCheckFlag() {
        val infos = listOf(
            BillingInfo(ProductType.INAPP, "coins", "t1", 10L, 11L),
            null,
            BillingInfo(ProductType.SUBS, "pro", "t2", 20L, 21L))

        val proto = AutoInappCollectingInfoConverter().fromModel(AutoInappCollectingInfo(infos, true))!!

        assertEquals(3, proto.a.size)
        assertEquals(listOf("coins", null, "pro"), proto.a.map { it?.productId })
        assertEquals(ProductType.SUBS, proto.a[2]!!.type)
        assertEquals("t2", proto.a[2]!!.purchaseToken)
        assertEquals(21L, proto.a[2]!!.sendTime)
        assertTrue(proto.b)
    }

    @Test
    fun senderPostsOneReportPerProduct() {
        val tasks = mutableListOf<Runnable>()
        val reports = mutableListOf<ServiceModuleCounterReport>()
        val products = listOf("coins", "pro").map {
            ProductInfo(ProductType.INAPP, it, 1, 990_000L, "USD", 0L, null, 0, null, "sig", "tok-$it", 5L, false, "{}")
        }

        // The first lambda collects reports and the second collects tasks. Reports are checked
        // only after the tasks are run by hand, so the test does not rely on sendInfo reporting on
        // the calling thread.
        ProductInfoSender({ reports += it }, { tasks += it }).sendInfo(products)
        assertEquals(2, tasks.size)
        tasks.forEach { it.run() }

        assertEquals(listOf(40976, 40976), reports.map { it.type })
        // zip pairs products and reports by position, so this also checks that each task reports
        // its own product in list order.
        products.zip(reports).forEach { (product, report) -> assertArrayEquals(o_2.a(product), report.valueBytes) }
    }
}
