/*
 * Adds one to a group's view count and writes it to the matching row of the groups table. It then
 * launches a coroutine on the main dispatcher with the new count. Any exception is printed and
 * swallowed.
 */
package app.group.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.internal.e_2
import io.github.jan.supabase.postgrest.from

class GroupLinkUploadTask(
    private val model: Group,
    private val serializer: e_2,
) {
    suspend fun upload(scope: CoroutineScope) {
        try {
            // The count comes from the model, so 41 is written as 42, and the model itself is left
            // unchanged.
            val newViews = model.views + 1
            val table = SupabaseClientHolder.client.from("groups")
            val values = mapOf("views" to newViews)
            val link = model.groupLink
            // equality filter on the group_link column, in PostgREST "eq." form
            table.update(values) { filter { eq("group_link", link) } }
            scope.launch(
                Dispatchers.Main,
                block = androidx.work.g_2(serializer, newViews, null, 5) as suspend CoroutineScope.() -> Unit
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
