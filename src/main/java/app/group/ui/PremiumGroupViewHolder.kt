/*
 * Binds a premium group row. Views are looked up once per holder, and each bind fills them and
 * sets a new click handler for the group just bound.
 */
package app.group.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.pro.best.active.group.app.R
import imaging.ImageTransformation

/** One premium row: name, image through Glide, and a join button that opens the link (ClickHandler). */
class PremiumGroupViewHolder(val adapter: PremiumGroupsAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Found once here, so rebinding a recycled holder needs no view lookup.
     */
    private val image: ImageView = itemView.findViewById(R.id.premiumImage)
    private val name: TextView = itemView.findViewById(R.id.premiumName)
    private val join: MaterialButton = itemView.findViewById(R.id.premiumJoin)

    fun bind(group: PremiumGroupData, imageUrl: String) {
        name.text = group.groupName
        // The load is tied to the adapter's context, and the image passes through
        // ImageTransformation before display.
        Glide.with(adapter.context).load(imageUrl).transform(ImageTransformation()).into(image)
        join.setOnClickListener(ClickHandler(adapter, group, this, 1))
    }
}

/** The premium form of GroupsAdapter, as the premium click code calls it. */
typealias PremiumGroupsAdapter = GroupsAdapter
