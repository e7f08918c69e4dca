/*
 * Feeds a RecyclerView in one of two modes, fixed by which constructor built the adapter. The
 * primary constructor gives plain group rows. The secondary one stores PremiumGroupData rows and
 * creates a loading dialog. Item count, view type and binding all check whether premiumGroups is
 * set. Plain rows show name, clicks, reports, category and a Glide image, and their detail button
 * passes the row to ClickHandler. loadGroupImage runs an upload task on the IO dispatcher and
 * closes the given dialog afterwards.
 */
package app.group.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.tasks.ClickHandler
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.pro.best.active.group.app.R
import common.LoadingDialog
import imaging.ImageTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Binds group rows. Images are chosen by position, so one URL list can cover more rows than it has
 * entries. Built with an activity and PremiumGroupData rows, it binds premium rows instead
 * (custom_show_premium_groups through PremiumGroupViewHolder).
 */
class GroupsAdapter(
    val context: Context,
    val groups: List<GroupItem>,
    val lifecycleScope: LifecycleCoroutineScope,
    val imageUrls: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val imageCache = mutableMapOf<String, Boolean>()
    var lastPosition = 0
    private var premiumGroups: List<PremiumGroupData>? = null
    val loadedImages = mutableMapOf<Any, Any>()
    /**
     * Only the secondary constructor assigns this. In plain mode, any read of it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: LoadingDialog

    constructor(
        context: Context,
        activity: Activity,
        groups: List<PremiumGroupData>,
        lifecycleScope: LifecycleCoroutineScope,
        imageUrls: List<String>
    ) : this(context, emptyList<GroupItem>(), lifecycleScope, imageUrls) {
        premiumGroups = groups
        loadingDialog = LoadingDialog(activity)
    }

    /**
     * Every position gets the same type within one adapter, so a list never mixes premium and
     * plain rows.
     */
    override fun getItemViewType(position: Int): Int = if (premiumGroups != null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_show_premium_groups, parent, false)
            return PremiumGroupViewHolder(this, view)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_show_groups, parent, false)
        return GroupViewHolder(this, view)
    }

    /**
     * Premium mode ignores groups, which the secondary constructor passes as an empty list.
     */
    override fun getItemCount(): Int = premiumGroups?.size ?: groups.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        premiumGroups?.let { premium ->
            // Image URLs repeat over the list; a bundled drawable stands in when there is none
            val imageUrl = if (imageUrls.isNotEmpty() && imageUrls[position % imageUrls.size].isNotEmpty()) {
                // The list repeats over the rows: with 5 URLs, position 7 uses index 7 % 5 = 2.
                imageUrls[position % imageUrls.size]
            } else {
                "android.resource://com.pro.best.active.group.app/drawable/team2"
            }
            (holder as PremiumGroupViewHolder).bind(premium[position], imageUrl)
            return
        }
        holder as GroupViewHolder
        // Plain rows fall back to one of three bundled drawables by position % 3. Position 4 gives
        // 4 % 3 = 1, so "chat". This fallback applies both when the slot's URL is empty and when
        // there are no URLs at all.
        val imageUrl = if (imageUrls.isNotEmpty()) {
            val url = imageUrls[position % imageUrls.size]
            if (url.isNotEmpty()) url
            else when (position % 3) {
                0 -> "android.resource://com.pro.best.active.group.app/drawable/team2"
                1 -> "android.resource://com.pro.best.active.group.app/drawable/chat"
                else -> "android.resource://com.pro.best.active.group.app/drawable/link"
            }
        } else when (position % 3) {
            0 -> "android.resource://com.pro.best.active.group.app/drawable/team2"
            1 -> "android.resource://com.pro.best.active.group.app/drawable/chat"
            else -> "android.resource://com.pro.best.active.group.app/drawable/link"
        }

        // This index is valid because getItemCount returns groups.size in plain mode.
        val group = groups[position]
        // The holder's own adapter reference supplies the Glide context and is passed to the click
        // handler.
        val owner = holder.adapter
        holder.nameText.text = group.groupName
        holder.viewsText.text = "Clicks: ${group.views}"
        holder.reportsText.text = "Reports: ${group.reportCount}"
        
        // A null category shows as "GENERAL". Any other value is shown in upper case.
        val displayCategory = group.category?.uppercase() ?: "GENERAL"
        holder.category.text = displayCategory
        // Visibility is set on every bind, so a reused holder always shows the category.
        holder.category.visibility = View.VISIBLE

        // Glide loads both remote URLs and android.resource URIs, so both kinds of source go
        // through the same ImageTransformation.
        Glide.with(owner.context)
            .load(imageUrl)
            .transform(ImageTransformation())
            .into(holder.chatImage)

        // The handler receives the same resolved imageUrl that this row displays.
        holder.detailButton.setOnClickListener(ClickHandler(3, owner, group, holder, imageUrl))
    }

    /**
     * Counts the tap (views + 1) and opens the join screen from the UI step; the loading dialog
     * closes whether or not the count could be written.
     */
    suspend fun loadGroupImage(
        holder: GroupViewHolder,
        group: Group,
        dialog: AlertDialog,
        adapter: GroupsAdapter,
        imageUrl: String
    ) {
        try {
            // withContext suspends until the block finishes. The task gets the adapter's
            // lifecycleScope for its upload.
            withContext(Dispatchers.IO) {
                GroupLinkUploadTask(group, kotlinx.serialization.internal.e_2(holder, group, dialog, imageUrl))
                    .upload(adapter.lifecycleScope)
            }
        } finally {
            // The dialog closes even if the upload throws. Any exception still propagates to the
            // caller after the dismiss.
            dialog.dismiss()
        }
    }
}
