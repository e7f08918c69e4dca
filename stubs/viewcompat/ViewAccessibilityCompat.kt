// Stand-in for a renamed AndroidX internal: the accessibility-action helpers of ViewCompat.
package viewcompat

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

object ViewAccessibilityCompat {
    @JvmStatic
    fun removeActionWithId(actionId: Int, view: View) = ViewCompat.removeAccessibilityAction(view, actionId)

    @JvmStatic
    fun notifyAccessibilityStateChanged(changeType: Int, view: View) {
        // Ignores changeType, which AndroidX sets as the event's content change types.
        if (view.isAttachedToWindow) view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }

    @JvmStatic
    fun replaceAccessibilityAction(view: View, action: AccessibilityActionCompat, command: AccessibilityViewCommand?) =
        ViewCompat.replaceAccessibilityAction(view, action, null, command)
}
