package app.group.ui

import app.database.QueryParams
import app.query.QueryBuilder
import app.report.ReportResultHandler
import app.request.QueryExecutor
import app.request.UpdateQueryExecutor
import app.rest.RestRequestExecutor
import app.select.SelectBuilder
import com.bumptech.glide.e_2
import com.pro.best.active.group.app.JoinActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlin.reflect.typeOf

/**
 * Increments a group's report count by reading the current value and writing it plus one; the two
 * requests are separate, so concurrent reports can overwrite each other's increment.
 */
class ReportGroupLambda(
    private val groupLink: String,
    private val activity: JoinActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // 1. Current report count fetch karo
            val getTable = e_2.h(AppSupabase.database, "groups")
            val getClient = getTable.client
            val getBuilder = SelectBuilder(getClient.config.propertyConversionMethod)
            val getParams = getBuilder.params
            // group_link = groupLink filter
            val getExisting = getParams.toMap()["group_link"]
            // Appends to any existing group_link filters rather than replacing them, producing a
            // PostgREST filter such as "eq.abc123".
            getParams["group_link"] = (getExisting ?: emptyList()) + listOf("eq.$groupLink")
            getParams["select"] = listOf("*")
            val getRequest = QueryExecutor(QueryParams.build(getParams), getBuilder.headers.build())
            val getResponse = RestRequestExecutor.execute(
                client = getClient,
                table = getTable.tableName,
                executor = getRequest
            )

            // first() throws when no row matches the link, which lands in the catch and shows the
            // failure toast instead of updating anything.
            val currentCount = (getResponse.client.serializer
                .decode(typeOf<List<Group>>(), getResponse.body) as List<Group>)
                .first()
                .reportCount

            // A group with reportCount 4 is written back as 5.
            val newCount = currentCount + 1

            // 2. Update karo
            val updateTable = e_2.h(AppSupabase.database, "groups")
            val updateClient = updateTable.client
            val updateBody = mapOf("report_count" to newCount)
            val updateBuilder = QueryBuilder(updateClient.config.propertyConversionMethod)
            val updateParams = updateBuilder.params
            // group_link = groupLink filter
            val updateExisting = updateParams.toMap()["group_link"]
            updateParams["group_link"] = (updateExisting ?: emptyList()) + listOf("eq.$groupLink")
            val updateQuery = QueryParams.build(updateParams)
            // The body goes through the client's serializer first so its property naming applies,
            // then is reparsed into a JsonElement for the update executor.
            val encodedBody = updateClient.serializer.encode(typeOf<Map<String, Int>>(), updateBody)
            val bodyElement = Json.decodeFromString(JsonElement.serializer(), encodedBody)
            val updateResponse = RestRequestExecutor.execute(
                client = updateClient,
                table = updateTable.tableName,
                executor = UpdateQueryExecutor(updateQuery, bodyElement, updateBuilder.headers.build())
            )

            // 3. Result handle karo
            scope.launch(Dispatchers.Main) {
                ReportResultHandler(
                    response = updateResponse,
                    activity = activity,
                    newCount = newCount
                )()
            }

        } catch (error: Exception) {
            // Every exception, network or decoding, gets the same generic failure message.
            scope.launch(Dispatchers.Main) {
                JoinMessageLambda(activity, 0)()
            }
        }
    }
}
