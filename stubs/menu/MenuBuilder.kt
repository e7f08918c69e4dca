// Stand-in for a renamed AppCompat internal: the support menu implementation.
package menu

import android.view.Menu

abstract class MenuBuilder : Menu
