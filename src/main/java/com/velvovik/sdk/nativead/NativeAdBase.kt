/*
 * Base of a native ad held by the app: subclasses supply its format and context service and
 * release it in destroy.
 */
package com.velvovik.sdk.nativead

import com.velvovik.mediation.MediationContextService
import com.velvovik.mediation.MediationLogger
import com.velvovik.sdk.AdFormat

/** A loaded native ad as the app holds it; destroy() it when it is no longer shown. */
abstract class NativeAdBase : MediationLogger {
    abstract val format: AdFormat
    abstract val contextService: MediationContextService

    abstract fun destroy()
}
