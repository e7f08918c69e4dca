/*
 * Hosts the add-group form: it inflates the binding, fills the category spinner and hands submit
 * to a click handler. startGroupLoad then shows the loading dialog and runs the Supabase insert in
 * the activity's lifecycle scope.
 */
package com.pro.best.active.group.app

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.group.ui.AppSupabase
import app.group.ui.addGroupCoroutine
import common.LoadingDialog
import databinding.ActivityAddWhatsappGroupsBinding
import gd.ClickHandler
import io.github.jan.supabase.SupabaseClient
import kotlinx.coroutines.launch

/**
 * The add-group form: name, link and category. Submit checks them (gd.ClickHandler kind 10), asks
 * for the terms, shows the rate prompt, then adds the group unless its link is already listed.
 */
class AddWhatsappGroups : AppCompatActivity() {
    lateinit var binding: ActivityAddWhatsappGroupsBinding
    lateinit var loadingDialog: LoadingDialog
    /**
     * Read from AppSupabase on each access rather than stored here.
     */
    val supabaseClient: SupabaseClient get() = AppSupabase.client
    /**
     * These start null; startGroupLoad takes name and link as arguments and reads only category
     * from the fields.
     */
    var groupName: String? = null
    var groupLink: String? = null
    var category: String? = null

    /** One word is added to every new group's name. */
    val suffixes = listOf("Group", "Community", "Official", "Club", "Family")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddWhatsappGroupsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingDialog = LoadingDialog(this)
        // The category choices come from the group_categories string array, the same one the
        // groups tab lists.
        binding.categorySpinner.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.group_categories)
        )
        binding.submitButton.setOnClickListener(ClickHandler(this, 10))
    }

    /** Adds the checked group (the store link of the rate prompt comes along unused). */
    fun startGroupLoad(storeLink: String, name: String, link: String) {
        loadingDialog.show()
        // A null category is sent as an empty string. The coroutine is cancelled if the activity
        // is destroyed first.
        lifecycleScope.launch { addGroupCoroutine(this@AddWhatsappGroups, name, link, category.orEmpty()) }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun updateButtonState(checkbox1: CheckBox, checkbox2: CheckBox, checkbox3: CheckBox, acceptButton: Button) {
            // Enabled exactly when all three boxes are checked at the time of the call.
            acceptButton.isEnabled = checkbox1.isChecked && checkbox2.isChecked && checkbox3.isChecked
        }
    }
}
