// Stand-in for a renamed AppCompat internal: the support action mode's callback.
package actionmode

import android.view.Menu
import android.view.MenuItem

interface ActionModeCallback {
    fun onCreateActionMode(mode: BaseActionMode, menu: Menu): Boolean
    fun onPrepareActionMode(mode: BaseActionMode, menu: Menu): Boolean
    fun onActionItemClicked(mode: BaseActionMode, item: MenuItem): Boolean
    fun onDestroyActionMode(mode: BaseActionMode)
}
