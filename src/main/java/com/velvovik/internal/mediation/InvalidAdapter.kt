/*
 * Singleton adapter that marks itself unusable: creating it records an error in its config, it
 * never supplies an activity class, and its load entry point does nothing.
 */
package com.velvovik.internal.mediation

import android.app.Activity
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationAdapter
import errors.AdError

/**
 * Placeholder adapter that reports an invalid adapter error.
 */
object InvalidAdapter : MediationAdapter() {

    init {
        config.lastError = AdError(0, "Adapter is not valid")

    }

    /**
     * Any caller asking for the activity class always gets ClassNotFoundException.
     */
    @Throws(ClassNotFoundException::class)
    override fun getActivityClass(): Class<out Activity?> = throw ClassNotFoundException()

    override fun getAdapterVersion(): String = "1.0.0.0"

    override fun getSDKVersion(): String = "1.0.0"

    override fun initAds(request: InitRequest) {
    }
}
