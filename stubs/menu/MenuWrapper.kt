// Stand-in for a renamed AppCompat internal: a framework Menu over a support menu.
package menu

import android.content.Context
import android.view.Menu

class MenuWrapper(val context: Context?, menu: MenuBuilder) : Menu by menu
