/*
 * Raises one group's report count by one: it reads the row whose group_link matches, adds one to
 * its reportCount and writes the new value back, then passes the update response and count to
 * ReportResultHandler on the main dispatcher. Failure at any step shows the report-failure toast
 * instead.
 */
package app.group.ui

import app.report.ReportResultHandler
import com.pro.best.active.group.app.JoinActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportGroupLambda(
    private val groupLink: String,
    private val activity: JoinActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // 1. Current report count fetch karo
            val getTable = AppSupabase.database.from("groups")
            // group_link = groupLink filter, sent in PostgREST form such as "eq.abc123".
            val getResponse = getTable.select { filter { eq("group_link", groupLink) } }

            // first() throws when no row matches, so an unknown link ends in the failure toast.
            val currentCount = getResponse.decodeList<Group>()
                .first()
                .reportCount

            // For a stored count of 4, newCount is 5.
            val newCount = currentCount + 1

            // 2. Update karo
            val updateTable = AppSupabase.database.from("groups")
            val updateBody = mapOf("report_count" to newCount)
            // group_link = groupLink filter
            val updateResponse = updateTable.update(updateBody) { filter { eq("group_link", groupLink) } }

            // 3. Result handle karo
            scope.launch(Dispatchers.Main) {
                ReportResultHandler(
                    response = updateResponse,
                    activity = activity,
                    newCount = newCount
                )()
            }

        } catch (error: Exception) {
            scope.launch(Dispatchers.Main) {
                JoinMessageLambda(activity, 0)()
            }
        }
    }
}
