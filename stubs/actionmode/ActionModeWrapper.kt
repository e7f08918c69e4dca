// Stand-in for a renamed AppCompat internal: a framework ActionMode over a support action mode.
package actionmode

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.View

class ActionModeWrapper(val context: Context?, @JvmField val wrappedMode: BaseActionMode) : ActionMode() {
    override fun setTitle(title: CharSequence?) { wrappedMode.title = title }
    override fun setTitle(resId: Int) { wrappedMode.title = context?.getText(resId) }
    override fun setSubtitle(subtitle: CharSequence?) { wrappedMode.subtitle = subtitle }
    override fun setSubtitle(resId: Int) { wrappedMode.subtitle = context?.getText(resId) }
    override fun setCustomView(view: View?) { wrappedMode.customView = view }
    override fun invalidate() = wrappedMode.invalidate()
    override fun finish() = wrappedMode.finish()
    override fun getMenu(): Menu = wrappedMode.menu
    override fun getTitle(): CharSequence? = wrappedMode.title
    override fun getSubtitle(): CharSequence? = wrappedMode.subtitle
    override fun getCustomView(): View? = wrappedMode.customView
    /**
     * Makes a new MenuInflater on the context; AppCompat's wrapper returns the wrapped mode's own
     * inflater instead.
     */
    override fun getMenuInflater(): MenuInflater = MenuInflater(context)
}
