/*
 * Runs the app's main screen: a bottom navigation bar swaps three fragments, created once with the
 * activity, into one host through a single tab-switching function. At start-up it asks for the
 * notification permission, then runs the consent flow, whose callback opens the terms dialog. Each
 * checkbox in the dialog gets a change handler that holds all three boxes and the button, and
 * updateButtonState is the shared rule for when accept may be pressed.
 */
package com.pro.best.active.group.app

import android.Manifest
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.calendar.MultiActionFunction
import app.dispatch.ResultDispatcher
import app.group.ui.CheckedChangeHandler
import app.group.ui.ConsentHelper
import app.group.ui.DismissClickListener
import app.group.ui.MainPermissionsListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.karumi.dexter.Dexter

/**
 * The main screen: three tabs (home, groups by category, more) in R.id.nav_host_fragment, the
 * notification permission, Google consent and then the terms dialog, whose accept button is enabled
 * only while all three boxes are checked.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Each tab's fragment is built once per activity instance and reused on every switch to that
     * tab.
     */
    private val chatHomeFragment = ChatHomeFragment()
    private val groupsFragment = GroupsFragment()
    private val moreFragment = MoreFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Kind 2 replaces the host's fragment with the tab of the given index.
        val showTab = MultiActionFunction(2, chatHomeFragment, groupsFragment, moreFragment, this)
        val tabs = listOf(R.id.nav_home, R.id.nav_groups, R.id.nav_more)
        // The index is the item's position in tabs: nav_groups gives 1, and an id that is not in
        // the list gives -1.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).setOnItemSelectedListener { item ->
            showTab(tabs.indexOf(item.itemId))
            // Returning true lets the navigation bar show the tapped item as selected.
            true
        }
        // The home tab is shown only on first creation. After re-creation, the fragment that the
        // fragment manager restores stays in the host.
        if (savedInstanceState == null) showTab(0)

        Dexter.withContext(this)
            .withPermissions(Manifest.permission.POST_NOTIFICATIONS)
            .withListener(MainPermissionsListener(this))
            // A request that can't start (one is already open) shows "Error occurred!"; onError reads no mode.
            .withErrorListener(ResultDispatcher(this, 0))
            .check()

        // The terms dialog is opened from the consent flow's callback, so it appears only after
        // consent gathering ends. The permission check above runs independently of it.
        ConsentHelper(this).gatherConsent { showTermsDialog() }
    }

    private fun showTermsDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_terms_two, null)
        // Because the dialog is not cancelable, back presses and outside taps leave it open.
        val dialog = AlertDialog.Builder(this).setView(view).setCancelable(false).create()
        val checkbox1 = view.findViewById<CheckBox>(R.id.checkbox1)
        val checkbox2 = view.findViewById<CheckBox>(R.id.checkbox2)
        val checkbox3 = view.findViewById<CheckBox>(R.id.checkbox3)
        val accept = view.findViewById<Button>(R.id.button_accept)
        // Every box gets its own handler over the same three boxes and button. Only the last
        // argument differs: 3, 4 or 5.
        checkbox1.setOnCheckedChangeListener(CheckedChangeHandler(this, checkbox1, checkbox2, checkbox3, accept, 3))
        checkbox2.setOnCheckedChangeListener(CheckedChangeHandler(this, checkbox1, checkbox2, checkbox3, accept, 4))
        checkbox3.setOnCheckedChangeListener(CheckedChangeHandler(this, checkbox1, checkbox2, checkbox3, accept, 5))
        accept.setOnClickListener(DismissClickListener(dialog, 0))
        dialog.show()
    }

    companion object {
        // Read by the dialog listeners before they act (class-initialisation reads).
        @JvmField
        var flag = 0

        @JvmField
        var i = 0

        @JvmField
        var stable = 0

        @JvmStatic
        fun updateButtonState(checkbox1: CheckBox, checkbox2: CheckBox, checkbox3: CheckBox, acceptButton: Button) {
            // Example: checked, checked, unchecked gives false, so accept stays disabled until the
            // third box is ticked. Unchecking any box disables it again.
            acceptButton.isEnabled = checkbox1.isChecked && checkbox2.isChecked && checkbox3.isChecked
        }
    }
}
