/*
 * Shows one category's groups. onCreate reads the category extra, titles the screen and shows the
 * loading dialog. It then launches the filtered load, the premium load and the dismisser as
 * separate coroutines, and showGroups puts the result into the list.
 */
package com.pro.best.active.group.app

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.group.ui.GroupItem
import app.group.ui.GroupsAdapter
import app.group.ui.GroupsFilterLoader
import app.group.ui.LoadingDialogDismisser
import app.group.ui.PremiumGroupsLoader
import common.LoadingDialog
import databinding.ActivityGroupsBinding
import kotlinx.coroutines.launch

/** One category's groups (all of them for "All Groups"), largest first, under the premium groups. */
class GroupsActivity : AppCompatActivity() {
    lateinit var binding: ActivityGroupsBinding
    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra, the All Groups string is used as the category.
        val category = intent.getStringExtra(CATEGORY) ?: getString(R.string.all_groups)
        title = category
        loadingDialog = LoadingDialog(this)
        loadingDialog.show()
        // All three run in lifecycleScope, so they stop if the activity is destroyed; their order
        // of completion is not fixed.
        lifecycleScope.launch { GroupsFilterLoader(this@GroupsActivity, category).load() }
        lifecycleScope.launch { PremiumGroupsLoader(this@GroupsActivity).load() }
        lifecycleScope.launch { LoadingDialogDismisser(this@GroupsActivity, 0).dismissAfterDelay() }
    }

    /** Image URLs kept for group rows (none until something stores them: rows then use the bundled art). */
    fun loadGroupPrefs(): List<String> = savedImages("group_images")

    fun loadPremiumGroupPrefs(): List<String> = savedImages("premium_group_images")

    /**
     * Sorted because string sets have no order; a missing key gives an empty list.
     */
    private fun savedImages(key: String): List<String> =
        getSharedPreferences("group_prefs", Context.MODE_PRIVATE).getStringSet(key, emptySet()).orEmpty().sorted()

    fun showGroups(context: Context, groups: List<GroupItem>, imageUrls: List<String>) {
        binding.groups.layoutManager = LinearLayoutManager(context)
        // Each call sets a new adapter, replacing the earlier list contents.
        binding.groups.adapter = GroupsAdapter(context, groups, lifecycleScope, imageUrls)
    }

    /**
     * GroupsFragment writes this extra with the tapped card's text.
     */
    companion object {
        /** The intent extra holding the category to show. */
        const val CATEGORY = "category"
    }
}
