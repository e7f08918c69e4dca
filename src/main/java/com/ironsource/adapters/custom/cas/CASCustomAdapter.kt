/*
 * Connects a network to LevelPlay mediation as a base adapter that reports itself initialized at
 * once and returns fixed adapter and SDK version strings; the banner, interstitial and rewarded
 * classes in this package use it as their adapter type.
 */
package com.ironsource.adapters.custom.cas

import android.content.Context

import com.velvovik.internal.services.SdkInfo
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.unity3d.mediation.LevelPlay

import config.AdapterSdkConstants

class CASCustomAdapter() : BaseAdapter() {

    override fun init(
        adData: AdData,
        context: Context,
        initializationListener: NetworkInitializationListener?
    ) {
        // Success is reported without reading adData or context; a null listener means nothing is
        // reported.
        initializationListener?.onInitSuccess()
    }

    override fun isUsingActivityBeforeImpression(adFormat: LevelPlay.AdFormat): Boolean {
        return false
    }

    override fun getAdapterVersion(): String {
        return "9.3.0.1"
    }

    override fun getNetworkSDKVersion(): String {
        // Reads the shared SDK info; the reported version is fixed.
        val sdkInfo: SdkInfo = AdapterSdkConstants.SDK_INFO
        return "4.6.3"
    }
}
