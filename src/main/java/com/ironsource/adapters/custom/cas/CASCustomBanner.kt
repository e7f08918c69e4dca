/*
 * Serves banner ads by passing loading to IronSourceAdapterUtils with itself as the AdapterBridge,
 * so the shared loader can store a translator through setTranslator. That translator is the only
 * state kept here, and destroyAd destroys it and resets the field to null, so a later load starts
 * over.
 */
package com.ironsource.adapters.custom.cas

import android.app.Activity

import com.velvovik.adapters.ironsource.core.AdapterBridge
import com.velvovik.adapters.ironsource.core.IronSourceAdapterUtils
import com.velvovik.adapters.ironsource.core.IronSourceTranslator
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings

class CASCustomBanner(settings: NetworkSettings) :
        BaseBanner<CASCustomAdapter>(settings), AdapterBridge {

    private var translator: IronSourceTranslator? = null

    fun getTranslator(): IronSourceTranslator? {
        return translator
    }

    override fun setTranslator(translator: IronSourceTranslator?) {
        this.translator = translator
    }

    override fun loadAd(adData: AdData, activity: Activity, size: ISBannerSize, iAdapterBannerAdListener: BannerAdListener) {
        // The activity and size arguments are not passed on; the load uses only adData, this
        // bridge and the listener.
        IronSourceAdapterUtils.loadAd(adData, this, iAdapterBannerAdListener)
    }

    override fun destroyAd(adData: AdData) {
        translator?.destroy()
        translator = null
    }
}
