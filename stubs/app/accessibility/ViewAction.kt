// Stand-in for a renamed ViewPager2 internal (named by app/wrapper/MultiPurposeHolder): an accessibility action on a view.
package app.accessibility

import android.view.View

interface ViewAction {
    fun perform(view: View?): Boolean
}
