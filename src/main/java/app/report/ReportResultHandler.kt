/*
 * Defers the report-result display until called, holding the database response, the screen and the
 * new count.
 */
package app.report

import app.groupjoin.reportResult
import com.pro.best.active.group.app.JoinActivity
import io.github.jan.supabase.postgrest.result.PostgrestResult

/** Shows the outcome of a report on the join screen (the step after the report count is written). */
class ReportResultHandler(
    private val response: PostgrestResult?,
    private val activity: JoinActivity,
    private val newCount: Int,
) {
    /**
     * A null response is passed on unchanged.
     */
    operator fun invoke() = reportResult(activity, response, newCount)
}
