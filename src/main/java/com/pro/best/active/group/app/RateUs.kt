/*
 * Shows a rating screen that stops the shared ads, fills two native ad slots and sends the rating
 * button to a store page. onCreate inflates the binding, looks up both containers, asks each ad
 * holder to load into one of them, sets up the loading dialog and, 250 ms later, loads another
 * native ad into the second container. onDestroy releases the ads of both holders.
 */
package com.pro.best.active.group.app

import app.group.ui.AdManagerHolder
import app.group.ui.NativeAdHolder
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.velvovik.adapters.exchange.rendering.sdk.ActivityRateUsBinding
import common.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RateUs : AppCompatActivity() {
    lateinit var binding: ActivityRateUsBinding
    var adHelper: LoadingDialog? = null
    lateinit var nativeAdContainer2: FrameLayout
    lateinit var nativeAdContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRateUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManagerHolder.stopAds()

        nativeAdContainer = findViewById<FrameLayout>(R.id.native_ad_container)
        nativeAdContainer2 = findViewById<FrameLayout>(R.id.native_ad_container2)

        // Each holder loads into its own container here; the second container also receives a load
        // from GeneralUtils after the delay below.
        AdManagerHolder.loadNativeAd(this, nativeAdContainer)
        NativeAdHolder.loadNativeAd(this, nativeAdContainer2)

        // Initialize the dialog
        adHelper = LoadingDialog(this)
        adHelper?.setup()

        //Load ads
        lifecycleScope.launch(Dispatchers.Main) {
            // The coroutine is tied to the activity's lifecycle scope, so if the activity is
            // destroyed within 250 ms this load is skipped.
            delay(250)
            GeneralUtils.loadNativeAd(this@RateUs, nativeAdContainer2)
        }

        binding.ratingBtn.setOnClickListener {
            val link = "market://details?id=com.example.promoted"
            // Opens the store page through the market scheme. If no app handles it, startActivity
            // throws ActivityNotFoundException, which is caught and ignored here.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(link)
                    )
                )
            } catch (e: ActivityNotFoundException) {
            }
        }



    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        // Both holders' ads are destroyed before the superclass call.
        AdManagerHolder.destroyAds()
        NativeAdHolder.destroyAds()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
