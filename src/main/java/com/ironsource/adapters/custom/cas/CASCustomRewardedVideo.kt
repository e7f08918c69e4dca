/*
 * Serves rewarded video ads by loading through IronSourceAdapterUtils with itself as the
 * AdapterBridge; the translator stored through setTranslator holds the loaded ad, decides
 * availability and performs the show, and destroyAd destroys and clears it. If showAd is called
 * with no translator, the listener gets a failure instead of an exception.
 */
package com.ironsource.adapters.custom.cas

import android.app.Activity
import android.content.Context

import com.velvovik.adapters.ironsource.core.AdapterBridge
import com.velvovik.adapters.ironsource.core.IronSourceAdapterUtils
import com.velvovik.adapters.ironsource.core.IronSourceTranslator
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings

import errors.AdError

class CASCustomRewardedVideo(settings: NetworkSettings) :
        BaseRewardedVideo<CASCustomAdapter>(settings), AdapterBridge {

    private var translator: IronSourceTranslator? = null

    fun getTranslator(): IronSourceTranslator? {
        return translator
    }

    override fun setTranslator(translator: IronSourceTranslator?) {
        this.translator = translator
    }

    override fun loadAd(adData: AdData, context: Context, iAdapterRewardedVideoAdListener: RewardedVideoAdListener) {
        IronSourceAdapterUtils.loadAd(adData, this, iAdapterRewardedVideoAdListener)
    }

    override fun isAdAvailable(adData: AdData): Boolean {
        // Reports true only once a translator exists and its content is non-null, not merely once
        // a translator has been set.
        return translator?.content != null
    }

    override fun showAd(adData: AdData, activity: Activity, iAdapterRewardedVideoAdListener: RewardedVideoAdListener) {
        // A local copy keeps the null check and the show call on one instance if the field is
        // reset between them.
        val translator = translator
        if (translator != null) translator.show(iAdapterRewardedVideoAdListener) else {
            // Error code 1 with the NOT_READY message is sent when no translator is set.
            iAdapterRewardedVideoAdListener.onAdShowFailed(1, AdError.NOT_READY.message)
        }
    }

    override fun destroyAd(adData: AdData) {
        translator?.destroy()
        translator = null
    }
}
