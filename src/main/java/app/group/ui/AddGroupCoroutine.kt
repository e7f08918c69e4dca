/*
 * Adds a group row to the Supabase "groups" table unless a row with the same link already exists,
 * and shows a toast for each outcome. It first selects by group_link and inserts name, link and
 * category only when that query returns nothing. It then clears both input fields. The screen's
 * loading dialog is dismissed on every path, including the duplicate return and any failure.
 */
package app.group.ui

import android.widget.Toast
import com.pro.best.active.group.app.AddWhatsappGroups
import io.github.jan.supabase.postgrest.from
import td.ToastHelper

suspend fun addGroupCoroutine(groups: AddWhatsappGroups, groupName: String, groupLink: String, category: String) {
        try {
            val supabase = groups.supabaseClient
            val q = supabase.from("groups")
            val existing: List<GroupItem> = q.select {
                filter {
                    eq("group_link", groupLink)
                }
            }.decodeList()
            
            // Any matching row counts as a duplicate. The return still runs the finally block, so
            // the dialog closes here too.
            if (existing.isNotEmpty()) {
                 ToastHelper.makeText(groups, "This WhatsApp group link already exists.", Toast.LENGTH_LONG, 4, false).show()
                 return
            }

            supabase.from("groups").insert(
                mapOf(
                    "group_name" to groupName,
                    "group_link" to groupLink,
                    "category" to category
                )
            )
            // The fields are cleared only after the insert returns without throwing, so a failed
            // insert leaves the user's input in place for a retry.
            groups.binding.groupLinkInput.text?.clear()
            groups.binding.groupNameInput.text?.clear()
            ToastHelper.makeText(groups, "Your Group Link Added Successfully.", Toast.LENGTH_SHORT, 1, false).show()

        } catch (e: Exception) {
            // Errors from the select, the decode or the insert all end up here, and the
            // exception's message is shown to the user.
            ToastHelper.makeText(groups, "Failed to add group: ${e.message}", Toast.LENGTH_LONG, 3, false).show()
        } finally {
            groups.loadingDialog.dismiss()
        }
    }
