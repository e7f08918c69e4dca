/*
 * Checks two static helpers of AdLog. One creates a Glide module by class name and must reject a
 * class that is not a GlideModule; the other builds navigation options from a builder block,
 * keeping its pop-up target and inclusive flag.
 */
package app.util2

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AdLogTest {
    /** A module the manifest could name. */
    class NamedModule : GlideModule {
        override fun applyOptions(context: Context, builder: GlideBuilder) {}

        override fun registerComponents(context: Context, glide: Glide, registry: Registry) {}
    }

    @Test
    fun aModuleNamedByClassIsMadeAndAnotherTypeIsRejected() {
        assertTrue(AdLog.instantiateGlideModule(NamedModule::class.java.name) is NamedModule)
        // java.lang.Object can be instantiated but is not a GlideModule, so the failure comes from
        // the type check, as the message prefix shows.
        val error = runCatching { AdLog.instantiateGlideModule("java.lang.Object") }.exceptionOrNull()
        assertTrue(error!!.message!!.startsWith("Expected instanceof GlideModule"))
    }

    @Test
    fun navigateOptionsKeepThePopUpTargetAndWhetherItIsPoppedToo() {
        val options = AdLog.buildOptions { popUpToId = 7; inclusive = true }
        assertEquals(7, options.popUpToId)
        assertTrue(options.popUpToInclusive)
    }
}
