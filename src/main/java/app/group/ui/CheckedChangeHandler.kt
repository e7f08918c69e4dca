/*
 * Any check change on one of the boxes goes to one screen's static updateButtonState, with all
 * three boxes and the button, so that screen can rebuild its button state from them.
 */
package app.group.ui

import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import com.pro.best.active.group.app.AddWhatsappGroups
import com.pro.best.active.group.app.MainActivity
import com.pro.best.active.group.app.MoreFragment

class CheckedChangeHandler(
    owner: Any?,
    private val firstBox: CheckBox?,
    private val secondBox: CheckBox?,
    private val thirdBox: CheckBox?,
    private val button: Button?,
    private val variant: Int,
) : CompoundButton.OnCheckedChangeListener {
    // variant picks the screen whose button state is refreshed
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (variant) {
            // Values 0 to 2 go to AddWhatsappGroups, 3 to 5 to MainActivity, and anything else,
            // negatives included, to MoreFragment; every branch force-unwraps the four views, so a
            // null one throws on toggle.
            0, 1, 2 -> AddWhatsappGroups.updateButtonState(firstBox!!, secondBox!!, thirdBox!!, button!!)
            3, 4, 5 -> MainActivity.updateButtonState(firstBox!!, secondBox!!, thirdBox!!, button!!)
            else -> MoreFragment.updateButtonState(firstBox!!, secondBox!!, thirdBox!!, button!!)
        }
    }
}
