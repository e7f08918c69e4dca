package com.pro.best.active.group.app

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import postgrest.PostgrestStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JoinTest {
    private lateinit var server: PostgrestStandIn
    /**
     * The application context, used both for the package-manager shadow and for the preferences
     * the activity writes.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The seeded link of Remote Jobs Daily, which the home list shows first with 30 clicks and 4
     * reports.
     */
    private val jobsLink = "https://chat.whatsapp.com/Remote0Jobs0Link00002"

    @Before
    fun setUp() {
        server = freshSupabase()
    }

    private fun install(vararg packages: String) = packages.forEach {
        // A PackageInfo with only a package name is enough for the package to count as installed.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = it })
    }

    private fun join(link: String = jobsLink): JoinActivity {
        val intent = Intent(context, JoinActivity::class.java).putExtra("groupLink", link)
            .putExtra("groupName", "Remote Jobs Daily").putExtra("groupReport", 4).putExtra("groupJoins", 30)
        return Robolectric.buildActivity(JoinActivity::class.java, intent).setup().get()
    }

    /**
     * Matches with contains because the stored value is JSON with quotes around it.
     */
    private fun views(link: String) = server.rows("groups").first { it["group_link"].toString().contains(link) }

    @Test
    fun rowTapCountsTheClickThenOpensJoinWithTheRowsValues() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.requireView()
            .findViewById<RecyclerView>(R.id.groups)
        // Waits for all four seeded rows before the layout, so that child 0 is the first group.
        waitUntil { (list.adapter?.itemCount ?: 0) == 4 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        list.getChildAt(0).findViewById<View>(R.id.detail_Btn).performClick()
        val started = nextStarted(activity)
        assertEquals(JoinActivity::class.java.name, started.component?.className)
        assertEquals(jobsLink, started.getStringExtra("groupLink"))
        // The click is counted before the intent is built: the seeded 30 becomes 31 both in the
        // extra and in the stored views column.
        assertEquals(31, started.getIntExtra("groupJoins", 0))
        assertEquals(4, started.getIntExtra("groupReport", 0))
        assertEquals("31", views(jobsLink)["views"].toString())
    }

    @Test
    fun joinPrefersWhatsAppThenBusinessThenAnyApp() {
        install("com.whatsapp.w4b", "com.whatsapp")
        var activity = join()
        activity.binding.joinButton.performClick()
        // Two seconds of main-looper time run the delayed launch that follows the click.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(2))
        // With both apps installed, the regular app's package wins over the business one.
        assertEquals("com.whatsapp", shadowOf(activity).nextStartedActivity.`package`)
        assertEquals(View.VISIBLE, activity.binding.joinButton.visibility)
        // The button is visible again after the launch, and the flag is left set so the rating
        // prompt can appear on return.
        assertEquals(true, context.getSharedPreferences("rate_prefs", 0).getBoolean("came_from_join", false))

        shadowOf(context.packageManager).removePackage("com.whatsapp")
        activity = join()
        activity.binding.joinButton.performClick()
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(2))
        assertEquals("com.whatsapp.w4b", shadowOf(activity).nextStartedActivity.`package`)

        shadowOf(context.packageManager).removePackage("com.whatsapp.w4b")
        activity = join()
        activity.binding.joinButton.performClick()
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(2))
        val any = shadowOf(activity).nextStartedActivity
        // With neither app installed, the intent has no package and carries the link as data, so
        // any handler can open it.
        assertNull(any.`package`)
        assertEquals(jobsLink, any.dataString)
    }

    @Test
    fun joinWithNoAppForTheLinkShowsTheWarning() {
        // checkActivities(true) makes starting an intent that nothing resolves fail, which sends
        // the activity down its no-handler path.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).checkActivities(true)
        val activity = join()
        activity.binding.joinButton.performClick()
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(2))
        assertEquals("No app found to handle the Join action.", latestToast())
    }

    @Test
    fun showLinkRevealsTheLinkAndOpensIt() {
        val activity = join()
        activity.binding.linkButton.performClick()
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, activity.binding.linkContent.visibility)
        assertEquals(View.GONE, activity.binding.linkProgress.visibility)
        assertEquals(jobsLink, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun reportTurnsFourIntoFive() {
        val activity = join()
        activity.binding.reportButton.performClick()
        waitUntil { activity.binding.reportCount.text.toString() == "Reports : 5" }
        assertEquals("Thanks, We will review and take action.", latestToast())
        // The stored report_count went from the seeded 4 to 5.
        assertEquals("5", views(jobsLink)["report_count"].toString())
    }

    @Test
    fun reportOfAMissingGroupShowsTheFailure() {
        // A link that no seeded row has, so the update finds nothing to change.
        val activity = join("https://chat.whatsapp.com/NotListedNotListed0000")
        activity.binding.reportButton.performClick()
        waitUntil { latestToast() != null }
        assertEquals("Failed to report group. Please try again.", latestToast())
        // On failure the shown count keeps the value from the intent.
        assertEquals("Reports : 4", activity.binding.reportCount.text.toString())
    }

    @Test
    fun backFromTheChatAppAsksForARatingWithACountdownOnCancel() {
        // commit writes the flag synchronously, so it is already set when the activity reads it at
        // start.
        context.getSharedPreferences("rate_prefs", 0).edit().putBoolean("came_from_join", true).commit()
        val activity = join()
        val dialog = ShadowDialog.getLatestDialog()
        val cancel = dialog.findViewById<Button>(R.id.rate_cancel)
        // Cancel starts disabled with a countdown from 3; only that first state is checked here.
        assertEquals("Cancel (3)", cancel.text.toString())
        assertFalse(cancel.isEnabled)
        dialog.findViewById<Button>(R.id.rate_now).performClick()
        assertEquals("market://details?id=${context.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)
        // Choosing to rate clears the flag, so the prompt does not come back on the next start.
        assertFalse(context.getSharedPreferences("rate_prefs", 0).getBoolean("came_from_join", true))
    }

    @Test
    fun premiumRowOpensItsLinkInWhatsApp() {
        install("com.whatsapp")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.requireView()
            .findViewById<RecyclerView>(R.id.premiumGroups)
        waitUntil { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        list.getChildAt(0).findViewById<View>(R.id.premiumJoin).performClick()
        val started = nextStarted(activity)
        // The premium join targets the installed WhatsApp package directly and passes the group's
        // link as data.
        assertEquals("com.whatsapp", started.`package`)
        assertEquals("https://chat.whatsapp.com/Premium0Coders0Link006", started.dataString)
    }
}
