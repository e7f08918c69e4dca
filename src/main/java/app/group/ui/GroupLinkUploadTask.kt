package app.group.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.internal.e_2
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlin.reflect.typeOf

class GroupLinkUploadTask(
    private val model: Group,
    private val serializer: e_2,
) {
    suspend fun upload(scope: CoroutineScope) {
        try {
            // The incremented count is computed locally, so two concurrent uploads can both write
            // the same value.
            val newViews = model.views + 1
            val table = com.bumptech.glide.e_2.h(SupabaseClientHolder.client, "groups")
            val api = table.a
            val values = mapOf("views" to newViews)
            val filter = ng.c_2(api.d.d)
            val params = filter.a
            val link = model.groupLink
            // equality filter on the group_link column
            val existing = params.toMap()["group_link"]
            // Appends to any existing group_link filters rather than replacing them, in PostgREST
            // "eq." form.
            params["group_link"] = (existing ?: emptyList()) + listOf("eq.$link")
            val query = kg.j.a(params)
            // The map is serialized to a string and reparsed as a JsonElement so the request
            // carries a JSON tree.
            val body = (api.e as sg.a_2).b(typeOf<Map<String, Int>>(), values)
            val element = Json.decodeFromString(JsonElement.serializer(), body)
            val request = qg.d_2(query, element, filter.b.W())
            mg.c_2.a.a(api, table.b, request)
            // The UI follow-up gets newViews and only runs if the update call above did not throw.
            scope.launch(
                Dispatchers.Main,
                block = androidx.work.g_2(serializer, newViews, null, 5) as suspend CoroutineScope.() -> Unit
            )
        } catch (e: Exception) {
            // Any failure is only logged; the caller sees no error and the view count stays
            // unchanged.
            e.printStackTrace()
        }
    }
}
