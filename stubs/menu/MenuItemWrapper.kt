// Stand-in for a renamed AppCompat internal: a framework MenuItem over a support menu item.
package menu

import android.content.Context
import android.view.MenuItem
import supportmenu.SupportMenuItem

class MenuItemWrapper(val context: Context?, item: SupportMenuItem) : MenuItem by item
