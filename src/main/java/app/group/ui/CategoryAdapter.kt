/*
 * Shows a fixed list of category items as cards in a RecyclerView and passes a tap on a card, with
 * that row's item, to the supplied listener.
 */
package app.group.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pro.best.active.group.app.R

class CategoryAdapter(
    private val context: Context,
    private val items: List<CategoryItem>,
    private val categoryClickListener: CategoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, so RecyclerView attaches the row itself while the
        // parent still supplies its layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_cateogery_layout, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        val viewHolder = holder as CategoryViewHolder
        val item = items[position]
        viewHolder.titleView.text = item.text


        viewHolder.cardView.setOnClickListener {

            categoryClickListener.onCardClick(item)
        }
    }

    override fun getItemCount(): Int = items.size
}

/** Receives the category card the user taps. */
fun interface CategoryClickListener {
    fun onCardClick(item: CategoryItem)
}
