/*
 * Exposes AdServices.contextService as a static field, read once when k initializes.
 */
package com.velvovik.internal.services

/** The SDK's services under the obfuscated name the merged-lambda files call: e is AdServices' context service. */
object k {
    @JvmField
    val e: ContextService = AdServices.contextService
}
