package app.group.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.tasks.ClickHandler
import com.bumptech.glide.Glide
import com.pro.best.active.group.app.R
import imaging.ImageTransformation

/**
 * Binds group rows. Images are chosen by position, so one URL list can cover more rows than it has
 * entries.
 */
class GroupsAdapter(
    val context: Context,
    val groups: List<GroupItem>,
    val lifecycleScope: LifecycleCoroutineScope,
    val imageUrls: List<String>
) : RecyclerView.Adapter<GroupViewHolder>() {

    val imageCache = mutableMapOf<String, String>()
    var lastPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_show_groups, parent, false)
        return GroupViewHolder(this, view)
    }

    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // The URL list wraps by position modulo its size. With 2 URLs, row 4 uses index 0. An
        // empty entry or an empty list falls back to one of three bundled drawables, chosen by
        // position modulo 3.
        val imageUrl = if (imageUrls.isNotEmpty()) {
            val url = imageUrls[position % imageUrls.size]
            if (url.isNotEmpty()) url
            else when (position % 3) {
                0 -> "android.resource://com.pro.best.video.app/drawable/team2"
                1 -> "android.resource://com.pro.best.video.app/drawable/chat"
                else -> "android.resource://com.pro.best.video.app/drawable/link"
            }
        } else when (position % 3) {
            0 -> "android.resource://com.pro.best.video.app/drawable/team2"
            1 -> "android.resource://com.pro.best.video.app/drawable/chat"
            else -> "android.resource://com.pro.best.video.app/drawable/link"
        }

        val group = groups[position]
        val owner = holder.groupsAdapter
        holder.nameText.text = group.groupName
        holder.viewsText.text = "Clicks: ${group.views}"
        holder.reportsText.text = "Reports: ${group.reportCount}"
        
        // A null category shows as GENERAL, and other categories show in upper case.
        val displayCategory = group.category?.uppercase() ?: "GENERAL"
        holder.categoryText.text = displayCategory
        holder.categoryText.visibility = View.VISIBLE

        Glide.with(owner.context)
            .load(imageUrl)
            .transform(ImageTransformation())
            .into(holder.chatImage)

        // The click handler receives the same image URL that was resolved for this row.
        holder.detailButton.setOnClickListener(ClickHandler(3, owner, group, holder, imageUrl))
    }
}
