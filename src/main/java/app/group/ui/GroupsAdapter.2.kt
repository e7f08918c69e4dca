package app.group.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.pro.best.active.group.app.R
import ui.LoadingDialog

/**
 * Binds one row per entry in groups; imageUrls is a separate list that may be shorter, longer or
 * empty, so it is never indexed by position directly.
 */
class GroupsAdapter(
    private val context: Context,
    private val activity: Activity,
    private val groups: List<PremiumGroupData>,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val imageUrls: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val loadedImages = mutableMapOf<Any, Any>()
    private val blurTransformation = LoadingDialog(activity, 25)

    /**
     * Every row uses the same layout and the same holder type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_show_premium_groups, parent, false)
        return PremiumGroupViewHolder(this,view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Image URLs repeat over the list; a bundled drawable stands in when there is none
        val imageUrl = if (imageUrls.isNotEmpty() && imageUrls[position % imageUrls.size].isNotEmpty()) {
            imageUrls[position % imageUrls.size]
        } else {
            "android.resource://com.pro.best.video.app/drawable/team2"
        }
        (holder as PremiumGroupViewHolder).bind(groups[position], imageUrl)
    }

    override fun getItemCount(): Int {
        return groups.size
    }
}
