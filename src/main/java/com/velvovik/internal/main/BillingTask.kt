/*
 * Builds an event of type 3 from the CAS id's event service, records the content with the earlier
 * revenue, and runs it.
 */
package com.velvovik.internal.main

import com.velvovik.internal.content.CasAdContent

/** Sends the impression event of a billed ad, with the price it was shown at before billing. */
class BillingTask(
    private val binding: MainAdapterBinding,
    private val content: CasAdContent,
    private val previousRevenue: Double
) : Runnable {
    override fun run() {
        // createEvent may return null, and then nothing is logged.
        binding.eventService.createEvent(3)?.apply { logLoad(content, previousRevenue) }?.run()
    }
}
