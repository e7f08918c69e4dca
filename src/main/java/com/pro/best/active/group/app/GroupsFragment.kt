/*
 * Builds the category list in onCreateView, with "All Groups" ahead of the string-array
 * categories. A tap starts GroupsActivity with the card's text as its category extra.
 */
package com.pro.best.active.group.app

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.group.ui.CategoryAdapter
import app.group.ui.CategoryClickListener
import app.group.ui.CategoryItem

/** Groups tab: one card per category ("All Groups" first); a card opens GroupsActivity for it. */
class GroupsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be a RecyclerView, or this cast throws.
        val list = inflater.inflate(R.layout.fragment_groups, container, false) as RecyclerView
        val items = (listOf(getString(R.string.all_groups)) + resources.getStringArray(R.array.group_categories))
            .map { CategoryItem(it) }
        list.layoutManager = LinearLayoutManager(requireContext())
        // The tapped text becomes the category. For the first card it is the All Groups string,
        // which GroupsActivity also uses as its default.
        list.adapter = CategoryAdapter(requireContext(), items, CategoryClickListener { item ->
            startActivity(Intent(requireContext(), GroupsActivity::class.java).putExtra(GroupsActivity.CATEGORY, item.text))
        })
        return list
    }
}
