// Stand-in for a renamed ViewPager2: pages of a RecyclerView adapter, one current item.
package pager

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagerView(context: Context) : FrameLayout(context) {
    val recyclerView = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addView(it)
    }
    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        set(value) {
            recyclerView.adapter = value
        }
    var userInputEnabled = true
    /** 0 horizontal, 1 vertical. */
    var orientation = 0
    /**
     * Jumps without animation and does not clamp to the adapter's range; ViewPager2's
     * setCurrentItem scrolls smoothly and clamps.
     */
    var currentItem = 0
        set(value) {
            field = value
            recyclerView.scrollToPosition(value)
        }

    /** Turns to the item, scrolling smoothly if smooth (app/wrapper/MultiPurposeHolder's page-back action). */
    fun scrollToItem(item: Int, smooth: Boolean) {
        currentItem = item
        if (smooth) recyclerView.smoothScrollToPosition(item)
    }
}
