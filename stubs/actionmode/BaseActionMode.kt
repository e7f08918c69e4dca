// Stand-in for a renamed AppCompat internal: the support action mode, holding what the framework's
// action mode shows.
package actionmode

import android.view.Menu
import android.view.View

abstract class BaseActionMode {
    var title: CharSequence? = null
    var subtitle: CharSequence? = null
    var customView: View? = null
    var tag: Any? = null
    var finished = false

    abstract val menu: Menu

    open fun invalidate() {}

    open fun finish() {
        finished = true
    }
}
