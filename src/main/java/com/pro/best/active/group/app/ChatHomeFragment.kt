/*
 * Builds the home tab's two lists. onViewCreated shows the loading dialog, then launches the two
 * loads and the dialog hider as separate coroutines in the view's lifecycle scope. showGroups and
 * showPremiumGroups put adapters on the lists with image URLs read from preferences.
 */
package com.pro.best.active.group.app

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.group.ui.GroupItem
import app.group.ui.GroupsAdapter
import app.group.ui.HideLoadingDialogLambda
import app.group.ui.PremiumGroupItem
import app.group.ui.loadGroupList
import common.LoadingDialog
import kotlinx.coroutines.launch

/**
 * Home tab: every group (largest first) under the premium groups, both from Supabase, with the
 * loading dialog up for the first seconds.
 */
class ChatHomeFragment : Fragment() {
    lateinit var loadingDialog: LoadingDialog
    private lateinit var groupsList: RecyclerView
    private lateinit var premiumList: RecyclerView

    /**
     * Inflated without attaching to the container, as fragments require. The two lists are found
     * here so the later show calls can use them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_chat_home, container, false)
        groupsList = view.findViewById(R.id.groups)
        premiumList = view.findViewById(R.id.premiumGroups)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created and shown before the loads start, so it covers the still-empty lists.
        loadingDialog = LoadingDialog(requireActivity())
        loadingDialog.show()
        // The three coroutines run independently and are cancelled when the view is destroyed;
        // neither load waits for the other.
        viewLifecycleOwner.lifecycleScope.launch { loadGroupList(0) }
        viewLifecycleOwner.lifecycleScope.launch { loadGroupList(1) }
        viewLifecycleOwner.lifecycleScope.launch { HideLoadingDialogLambda(this@ChatHomeFragment, 0)() }
    }

    /** Image URLs kept for group rows (none until something stores them: rows then use the bundled art). */
    fun loadSavedGroups(): List<String> = savedImages("group_images")

    fun loadSavedPremiumGroups(): List<String> = savedImages("premium_group_images")

    /**
     * String sets have no order, so sorting gives a stable sequence; a missing key yields an empty
     * list.
     */
    private fun savedImages(key: String): List<String> =
        requireContext().getSharedPreferences("group_prefs", Context.MODE_PRIVATE)
            .getStringSet(key, emptySet()).orEmpty().sorted()

    fun showGroups(context: Context, groups: List<GroupItem>, imageUrls: List<String>) {
        groupsList.layoutManager = LinearLayoutManager(context)
        // Each call replaces any earlier adapter with a new one.
        groupsList.adapter = GroupsAdapter(context, groups, viewLifecycleOwner.lifecycleScope, imageUrls)
    }

    fun showPremiumGroups(groups: List<PremiumGroupItem>, imageUrls: List<String>) {
        premiumList.layoutManager = LinearLayoutManager(requireContext())
        // Premium rows use the adapter constructor that also takes the activity.
        premiumList.adapter =
            GroupsAdapter(requireContext(), requireActivity(), groups, viewLifecycleOwner.lifecycleScope, imageUrls)
    }
}
