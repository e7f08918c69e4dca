/*
 * Checks MoreFragment's buttons and menu actions hosted in a bare FragmentActivity. more adds the
 * fragment to the content view with commitNow, so its binding is ready as soon as it returns. Each
 * click is checked through the next intent the shadow activity recorded, and those intents are
 * consumed in click order.
 */
package com.pro.best.active.group.app

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MoreTest {

    private fun more(): Pair<FragmentActivity, MoreFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MoreFragment()
        // commitNow runs the transaction at once; with a plain commit the binding would not yet
        // exist when the tests read it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun eachButtonStartsItsPageOrAction() {
        val (activity, fragment) = more()
        val b = fragment.binding
        b.addGroupBtn.performClick()
        // As asserted, addGroupBtn opens the site's faq anchor and contactUsBtn its privacy-policy
        // anchor.
        assertEquals("https://site.example/#faq", shadowOf(activity).nextStartedActivity.dataString)
        b.contactUsBtn.performClick()
        assertEquals("https://site.example/#privacy-policy", shadowOf(activity).nextStartedActivity.dataString)
        b.promoteBtn.performClick()
        assertEquals("https://site.example/", shadowOf(activity).nextStartedActivity.dataString)
        b.rateUsBtn.performClick()
        // rateUsBtn starts a chooser, and the share text sits in the intent inside its
        // EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(
            "Active Groups can be downloaded here:\n\nhttps://site.example/post/install/",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )
        b.shareUsBtn.performClick()
        // shareUsBtn first shows progress and makes the other buttons unclickable; its action runs
        // after a delay, hence the two-second idle.
        assertEquals(View.VISIBLE, b.progressBar.visibility)
        assertFalse(b.addGroupBtn.isClickable)
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(2))
        assertEquals(ShareUs::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Once the action ran, the progress bar goes and the buttons take taps again.
        assertEquals(View.GONE, b.progressBar.visibility)
        assertTrue(b.addGroupBtn.isClickable && b.shareUsBtn.isClickable)
    }

    @Test
    fun promotedAppOpensItselfWhenInstalled() {
        val pm = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        // A launcher entry for the promoted package makes it resolvable, so promoteBtn opens that
        // app instead of the site URL used in the first test.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.promoted")
        pm.addResolveInfoForIntent(launch, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.example.promoted"; name = "Main" }
        })
        val (activity, fragment) = more()
        fragment.binding.promoteBtn.performClick()
        // "none" replaces a missing package so that a failure message still shows a value.
        assertEquals("com.example.promoted", shadowOf(activity).nextStartedActivity.`package` ?: "none")
    }

    @Test
    fun menuActionsOpenTheFourScreens() {
        val (activity, fragment) = more()
        // The indices 0 to 3 map to ContactUs, AddWhatsappGroups, RateUs and ShareUs; at index 4
        // the action number 9 is passed instead and also opens ContactUs.
        listOf(ContactUs::class, AddWhatsappGroups::class, RateUs::class, ShareUs::class, ContactUs::class)
            .forEachIndexed { i, screen ->
                app.group.ui.MoreMenuAction(fragment, if (i == 4) 9 else i).invoke()
                assertEquals(screen.java.name, shadowOf(activity).nextStartedActivity.component?.className)
            }
    }
}
