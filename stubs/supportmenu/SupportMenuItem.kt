// Stand-in for a renamed AndroidX internal: a support menu item.
package supportmenu

import android.view.MenuItem

interface SupportMenuItem : MenuItem
