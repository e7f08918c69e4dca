// Stand-ins for the bundled player controls' track menu (renamed ExoPlayer UI internals g_2, p_2)
// named by app/tasks/ClickHandler kind 0: a track option, and the menu adapter with the settings
// texts and the popup it closes.
package app.tasks

import android.widget.PopupWindow
import r1.s0_2

class p_2(@JvmField val a: Group, @JvmField val b: Int, @JvmField val c: String) {
    class Group(@JvmField val b: s0_2)
}

class g_2(@JvmField val k: Int, @JvmField val l: Controls, @JvmField val j: Controls) {
    class Controls(@JvmField val g: Settings, @JvmField val l: PopupWindow)

    class Settings(@JvmField val j: Array<String?>)
}
