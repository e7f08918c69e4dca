package com.pro.best.active.group.app

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        freshSupabase()
        // Dexter keeps one request per process: a request left open by an earlier test would block this one.
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The fragment in the nav host is the tab currently on screen.
     */
    private fun current(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

    @Test
    fun bottomNavigationSwitchesTheThreeTabs() {
        val activity = start()
        assertTrue(current(activity) is ChatHomeFragment)
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        nav.selectedItemId = R.id.nav_groups
        // Each tab switch commits a fragment transaction on the main looper, so the looper is
        // idled before the check.
        shadowOf(activity.mainLooper).idle()
        assertTrue(current(activity) is GroupsFragment)
        nav.selectedItemId = R.id.nav_more
        shadowOf(activity.mainLooper).idle()
        assertTrue(current(activity) is MoreFragment)
        nav.selectedItemId = R.id.nav_home
        shadowOf(activity.mainLooper).idle()
        assertTrue(current(activity) is ChatHomeFragment)
    }

    @Test
    fun termsAcceptIsEnabledOnlyWithAllThreeBoxes() {
        start()
        // Several dialogs can be open at start; the terms dialog is the one that has
        // button_accept.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .first { it.findViewById<Button>(R.id.button_accept) != null }
        val boxes = listOf(R.id.checkbox1, R.id.checkbox2, R.id.checkbox3).map { dialog.findViewById<CheckBox>(it)!! }
        val accept = dialog.findViewById<Button>(R.id.button_accept)!!
        // Worked steps: boxes 0 and 2 alone keep accept disabled, all three enable it, and
        // clearing one disables it again.
        assertFalse(accept.isEnabled)
        boxes[0].isChecked = true
        boxes[2].isChecked = true
        assertFalse(accept.isEnabled)
        boxes[1].isChecked = true
        assertTrue(accept.isEnabled)
        boxes[0].isChecked = false
        assertFalse(accept.isEnabled)
        boxes[0].isChecked = true
        accept.performClick()
        // Accept closes the dialog once all three boxes are ticked again.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun permanentlyDeniedPermissionShowsTheSettingsDialog() {
        start()
        // The permission request from start shows up as a started DexterActivity intent, which is
        // replayed below.
        val request = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DexterActivity::class.java.name, request.component?.className)
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, request).setup().get()
        // A denial is delivered straight to Dexter's screen; the test treats it as a permanent
        // denial and expects the settings dialog.
        dexter.onRequestPermissionsResult(
            42, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        // The settings dialog appears asynchronously, so the test waits until its message view
        // exists.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(
            "This app needs permission to use this feature. You can grant them in app settings.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        assertEquals("GOTO SETTINGS", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
    }

    @Test
    fun aPermissionRequestWhileOneIsOpenShowsTheErrorToast() {
        start()
        // The first start alone shows no toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        // The first screen's request is still open (Dexter's screen never answered), so the second can't start.
        start()
        // The expected text ends with a space, which is part of the message.
        assertEquals("Error occurred! ", ShadowToast.getTextOfLatestToast())
    }
}
