/*
 * Runs in a coroutine after a group row's view count was updated: it closes the loading dialog and
 * navigates using the stored tap data.
 */
package androidx.work

import app.group.ui.GroupViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.internal.e_2

/**
 * The UI step after a group row's tap was counted (kind 5): close the loading dialog and open the
 * join screen with the row's values and the new view count as the join count.
 */
class g_2(
    private val tap: e_2,
    private val newViews: Int,
    @Suppress("unused") private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 5 does nothing.
        when (kind) {
            5 -> {
                // Dismissed first so the dialog does not stay up over the list behind the join
                // screen.
                tap.dialog.dismiss()
                val group = tap.group
                GroupViewHolder.openJoinActivity(
                    tap.holder, group.groupLink, group.groupName, group.category, tap.imageUrl, group.reportCount, newViews
                )
            }
        }
    }
}
