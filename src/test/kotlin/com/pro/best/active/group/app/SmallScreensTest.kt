/*
 * Checks three small app screens under Robolectric. The contact button starts the chat link only
 * when the package manager resolves it; otherwise it starts nothing and shows a warning toast. The
 * rate button starts the promoted app's store page.
 */
package com.pro.best.active.group.app

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmallScreensTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Must equal the link the contact screen builds, character for character, because the test
     * compares it with the started intent's data string.
     */
    private val chat = "https://api.whatsapp.com/send?phone=+10000000000&text=Hi Sir I Want Help / Want a Developer"

    @Test
    fun contactOpensTheChatWhenAnAppTakesIt() {
        // Registering a handler for exactly this view intent is what lets the screen find an app.
        // The test without a chat app registers none.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(chat)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.whatsapp"; name = "Chat" } }
        )
        val activity = Robolectric.buildActivity(ContactUs::class.java).setup().get()
        activity.findViewById<View>(R.id.contactButton).performClick()
        assertEquals(chat, shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun contactWithoutAChatAppShowsTheWarning() {
        val activity = Robolectric.buildActivity(ContactUs::class.java).setup().get()
        activity.findViewById<View>(R.id.contactButton).performClick()
        // nextStartedActivity is null when nothing was started.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("WhatsApp or WhatsApp Business App Not Found", latestToast())
    }

    @Test
    fun rateButtonOpensThePromotedAppsStorePage() {
        val activity = Robolectric.buildActivity(RateUs::class.java).setup().get()
        activity.binding.ratingBtn.performClick()
        assertEquals("market://details?id=com.example.promoted", shadowOf(activity).nextStartedActivity.dataString)
        // With no store app to open the page, the tap changes nothing and the screen stays.
        shadowOf(activity.application).checkActivities(true)
        activity.binding.ratingBtn.performClick()
    }
}
