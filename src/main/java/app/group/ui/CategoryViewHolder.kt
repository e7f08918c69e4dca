/*
 * Looks up a category row's title and card views once at creation, so rebinding a reused row needs
 * no further lookups.
 */
package app.group.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.pro.best.active.group.app.R

class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.grp_cat_name)
        val cardView: MaterialCardView = itemView.findViewById(R.id.materialCardViewCatg)
    }
