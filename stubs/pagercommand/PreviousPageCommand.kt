// Stand-in for a renamed ViewPager2 internal: the accessibility command that turns to the previous page.
package pagercommand

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import pager.PagerView

class PreviousPageCommand(private val pager: PagerView) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        if (!pager.userInputEnabled) return false
        // Can go below 0 here; ViewPager2 clamps at 0.
        pager.currentItem = pager.currentItem - 1
        return true
    }
}
