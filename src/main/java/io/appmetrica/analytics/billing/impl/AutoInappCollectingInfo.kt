package io.appmetrica.analytics.billing.impl

import io.appmetrica.analytics.billinginterface.internal.BillingInfo

/**
 * Carries the billing records, possibly null, and whether the first in-app check happened.
 */
internal data class AutoInappCollectingInfo(val billingInfos: List<BillingInfo?>, val firstInappCheckOccurred: Boolean)
