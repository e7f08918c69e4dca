// Stand-ins for a text field's end-icon helpers (renamed Material internals) named by gd/ClickHandler
// kinds 14-16: a clear-text icon, a generic action, and a password toggle, each with its field.
package xa

import android.widget.EditText

open class SearchInputView(val editText: EditText?) {
    var clears = 0

    open fun afterClear() {
        clears++
    }
}

fun interface ActionTarget {
    fun perform()
}

open class PasswordToggleView(val passwordField: EditText?) {
    var toggles = 0

    open fun onToggled() {
        toggles++
    }
}
