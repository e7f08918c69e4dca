package com.pro.best.active.group.app

import ads.AdLoadListener
import app.group.ui.AdManagerHolder
import android.app.Application
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.Audience
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.android.CAS

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        //CAS
        CAS.settings.taggedAudience = Audience.NOT_CHILDREN

        val managerId = "YOUR_CAS_ID"

        // In a secondary process the builder returns a manager that does not initialize ads
        val builder = CAS.buildManager()
            .withManagerId(managerId)
            .withAdTypes(AdType.Interstitial, AdType.Native)
            .withConsentFlow(ConsentFlow())

        // The manager is stored globally before the listener is added, because the next step reads
        // it back from AdManagerHolder.
        val manager = builder.build(this)

        AdManagerHolder.adManager = manager

        // Listen for ad load events
        AdManagerHolder.adManager.onAdLoadEvent.add(AdLoadListener())

        // Ads are stopped right after setup, and each screen stops them again when it is created.
        AdManagerHolder.stopAds()
    }
}
