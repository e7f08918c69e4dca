/*
 * Dispatches one of two suspend steps by kind, casting its two stored values to that step's
 * arguments.
 */
package blocks

import app.group.ui.PremiumGroupData
import app.group.ui.PremiumGroupViewHolder
import app.groupjoin.openGroupLink
import app.groupjoin.startGroupLoad
import com.pro.best.active.group.app.AddWhatsappGroups
import kotlinx.coroutines.CoroutineScope

/**
 * The screens' suspend steps launched as one block type; kind picks the step and the two values are
 * cast to what it takes: 6 = start adding a group (activity, link), 9 = open a premium group
 * (holder, group). The third value is the unused continuation slot of the launch.
 */
class GroupRefreshBlock(
    private val first: Any,
    private val second: Any,
    @Suppress("unused") private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Other kinds do nothing. Values that do not match the kind's types throw
        // ClassCastException at the cast.
        when (kind) {
            6 -> startGroupLoad(first as AddWhatsappGroups, second as String)
            9 -> openGroupLink(first as PremiumGroupViewHolder, second as PremiumGroupData)
        }
    }
}
