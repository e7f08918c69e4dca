package com.pro.best.active.group.app

import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import postgrest.PostgrestStandIn

@RunWith(RobolectricTestRunner::class)
class AddGroupTest {
    private lateinit var server: PostgrestStandIn
    private lateinit var activity: AddWhatsappGroups

    @Before
    fun setUp() {
        server = freshSupabase()
        activity = Robolectric.buildActivity(AddWhatsappGroups::class.java).setup().get()
    }

    private fun submit(name: String, link: String) {
        // Toasts are reset first so latestToast reports only this submission; without the reset,
        // an earlier case's message could satisfy the next assertion.
        ShadowToast.reset()
        activity.binding.groupNameInput.setText(name)
        activity.binding.groupLinkInput.setText(link)
        activity.binding.submitButton.performClick()
    }

    /** Accepts the terms dialog that a valid form raises; the group is then added after the rate prompt. */
    private fun acceptTerms() {
        val terms = ShadowDialog.getLatestDialog() as AlertDialog
        // All three boxes are ticked before accept is clicked, because accept is enabled only when
        // every box is checked (MainActivityTest asserts this).
        listOf(R.id.checkbox1, R.id.checkbox2, R.id.checkbox3).forEach { terms.findViewById<CheckBox>(it)!!.isChecked = true }
        terms.findViewById<Button>(R.id.button_accept)!!.performClick()
    }

    @Test
    fun validGroupIsAddedWithASuffixAndTheFormCleared() {
        activity.binding.categorySpinner.setSelection(2)
        submit("Weekend Hikers", "https://chat.whatsapp.com/Hikers0Weekend0Link007")
        acceptTerms()
        // The insert finishes asynchronously, so the test waits for the toast before it reads the
        // table.
        waitUntil { latestToast() != null }
        assertEquals("Your Group Link Added Successfully.", latestToast())
        val row = server.rows("groups").last()
        // Column values come back as JSON, so string values keep their quotes in toString.
        assertEquals("\"https://chat.whatsapp.com/Hikers0Weekend0Link007\"", row["group_link"].toString())
        // Spinner position 2 is expected to be stored as "Technology".
        assertEquals("\"Technology\"", row["category"].toString())
        // Only the prefix is compared, because the stored name is the typed name followed by a
        // space and an added suffix.
        assertTrue(row["group_name"].toString().startsWith("\"Weekend Hikers "))
        assertEquals("", activity.binding.groupNameInput.text.toString())
        assertEquals("", activity.binding.groupLinkInput.text.toString())
    }

    @Test
    fun aLinkAlreadyListedIsRefused() {
        submit("Jobs Again", "https://chat.whatsapp.com/Remote0Jobs0Link00002")
        acceptTerms()
        waitUntil { latestToast() != null }
        assertEquals("This WhatsApp group link already exists.", latestToast())
        // Four is the seeded row count, so the refused duplicate added no row.
        assertEquals(4, server.rows("groups").size)
    }

    @Test
    fun emptyFieldsBadLinksAndBadNamesAreRefusedBeforeTheTerms() {
        submit("  ", "https://chat.whatsapp.com/Hikers0Weekend0Link007")
        assertEquals("Group name and group link cannot be empty.", latestToast())
        submit("Hikers", "http://chat.whatsapp.com/Hikers0Weekend0Link007")
        assertEquals("Invalid Whatsapp Group link.", latestToast())
        submit("Hikers", "https://chat.whatsapp.com/Hikers0Weekend0Link007/extra")
        assertEquals("Invalid Whatsapp Group link.", latestToast())
        submit("Free C.a.s.i.n.o nights", "https://chat.whatsapp.com/Hikers0Weekend0Link007")
        assertEquals("Group name is inappropriate. Please Correct the Name.", latestToast())
        submit("S.3.X talk", "https://chat.whatsapp.com/Hikers0Weekend0Link007")
        assertEquals("Group name is inappropriate. Please Correct the Name.", latestToast())
        // No dialog was ever shown, which proves that every refusal above came before the terms
        // step.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
