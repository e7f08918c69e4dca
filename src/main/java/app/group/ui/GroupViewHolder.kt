/*
 * Holds one group row's views, each looked up once by ID when the holder is built. A companion
 * helper opens JoinActivity for a chosen group. It builds the intent from the adapter's context
 * and copies the group's link, name, category, image, report count and join count as extras.
 */
package app.group.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.pro.best.active.group.app.JoinActivity
import com.pro.best.active.group.app.R
import widgets.BadgeView

class GroupViewHolder(val adapter: GroupsAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The declared types are non-null, so an ID missing from the row layout throws here during
     * construction.
     */
    val nameText: BadgeView = itemView.findViewById(R.id.grpNameText)
    val detailButton: MaterialButton = itemView.findViewById(R.id.detail_Btn)
    val chatImage: ImageView = itemView.findViewById(R.id.chatHomeImage)
    val viewsText: BadgeView = itemView.findViewById(R.id.viewsText)
    val reportsText: BadgeView = itemView.findViewById(R.id.reports_Text)
    val category: BadgeView = itemView.findViewById(R.id.grpCategoryText)

    companion object {
        fun openJoinActivity(
            holder: GroupViewHolder,
            groupLink: String,
            groupName: String,
            groupCatg: String,
            groupImage: String,
            groupReport: Int,
            groupJoins: Int
        ) {
            val intent = Intent(holder.adapter.context, JoinActivity::class.java)
            // These keys must match the ones the receiving activity reads, and groupReport and
            // groupJoins go in as Int extras.
            intent.putExtra("groupLink", groupLink)
            intent.putExtra("groupName", groupName)
            intent.putExtra("groupCatg", groupCatg)
            intent.putExtra("groupImage", groupImage)
            intent.putExtra("groupReport", groupReport)
            intent.putExtra("groupJoins", groupJoins)
            holder.adapter.context.startActivity(intent)
        }
    }
}
