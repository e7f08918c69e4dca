package com.velvovik.adapters.pangle

import android.app.Application
import com.bumptech.glide.NetworkCatalog
import com.velvovik.adapters.TestLoader
import com.velvovik.adapters.networkConfig
import com.velvovik.internal.initializedAdapter
import com.velvovik.internal.source
import com.velvovik.internal.startServices
import com.velvovik.sdk.AdFormat
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PangleAdapterTest {
    private fun main(settings: JSONObject, vararg formats: AdFormat) =
        initializedAdapter(networkConfig(listOf(source(24, "Pangle", "P", settings.put("appid", "pangle-app"))), *formats))

    @Before
    fun setUp() {
        startServices()
    }

    @Test
    fun bannerAndNativeLoadThroughTheCore() {
        val main = main(JSONObject().put("banner_id", "banner-1").put("native_id", "native-1"), AdFormat.BANNER, AdFormat.NATIVE)
        val banner = TestLoader(AdFormat.BANNER, main.casId).load() as PangleBannerAdWrapper
        assertEquals("banner-1", banner.unitId)
        assertTrue(NetworkCatalog.findById(24).getAdapter(false).isInitialized)
        val native = TestLoader(AdFormat.NATIVE, main.casId).load() as PangleNativeAdWrapper
        assertEquals("native-1", native.unitId)
    }

    @Test
    fun aBlankSlotFailsAsAConfigurationError() {
        val main = main(JSONObject().put("native_id", ""), AdFormat.NATIVE)
        val result = TestLoader(AdFormat.NATIVE, main.casId).load() as String
        assertTrue(result, result.startsWith("Invalid configuration Pangle: Slot id is blank"))
    }
}
