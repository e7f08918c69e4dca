// Stand-in for the Supabase project's PostgREST server, which is outside this repository. It serves
// /rest/v1/<table> on this machine over in-memory tables made from a schema + seed file
// (src/main/resources/supabase/tables.json): GET with select= and eq filters, POST (insert) and PATCH
// (update with eq filters), with PostgREST's error codes for a bad table, column, type or null.
package postgrest

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class PostgrestStandIn(schema: JsonObject) {

    private class Column(val type: String, val notNull: Boolean, val default: JsonElement?)
    private class Table(val columns: Map<String, Column>, val rows: MutableList<JsonObject>)
    private class Failure(val status: Int, val code: String, message: String) : Exception(message)

    private val tables: Map<String, Table> = schema.mapValues { (_, spec) ->
        val columns = spec.jsonObject["columns"]!!.jsonObject.mapValues { (_, c) ->
            val o = c.jsonObject
            Column(o["type"]!!.jsonPrimitive.content, o["not_null"]?.jsonPrimitive?.content == "true", o["default"])
        }
        val table = Table(columns, mutableListOf())
        (spec.jsonObject["rows"] as? JsonArray)?.forEach { table.rows.add(newRow(table, it.jsonObject)) }
        table
    }
    private var server: HttpServer? = null

    /** Starts serving on 127.0.0.1 (port 0 = any free port) and returns the base URL for the client. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/rest/v1/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The current rows of a table, as the server would return them for `select=*`. */
    @Synchronized
    fun rows(table: String): List<JsonObject> = tables.getValue(table).rows.toList()

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            val name = exchange.requestURI.path.removePrefix("/rest/v1/").trimEnd('/')
            val table = tables[name] ?: throw Failure(404, "42P01", "relation \"public.$name\" does not exist")
            val params = parseQuery(exchange.requestURI.rawQuery)
            val input = exchange.requestBody.readBytes().decodeToString()
            // No Authorization or apikey header is read: PostgREST picks a database role from the
            // request's JWT and applies row-level security, while here every request reads and
            // writes every row.
            val representation = exchange.requestHeaders["Prefer"].orEmpty().any { "return=representation" in it }
            // Only GET, POST and PATCH are served; PostgREST also serves DELETE, HEAD and PUT,
            // which get 405 PGRST117 here.
            when (exchange.requestMethod) {
                "GET" -> 200 to JsonArray(select(table, params).map { project(table, it, params["select"]) })
                "POST" -> {
                    val values = Json.parseToJsonElement(input.ifEmpty { "[]" })
                    val added = (values as? JsonArray ?: JsonArray(listOf(values))).map { newRow(table, it.jsonObject) }
                    table.rows.addAll(added)
                    201 to if (representation) JsonArray(added) else null
                }
                "PATCH" -> {
                    val changes = Json.parseToJsonElement(input).jsonObject
                    changes.forEach { (k, v) -> check(table, k, v) }
                    val matched = select(table, params)
                    val updated = mutableListOf<JsonObject>()
                    for (i in table.rows.indices) if (matched.any { it === table.rows[i] }) {
                        table.rows[i] = JsonObject(table.rows[i] + changes)
                        updated += table.rows[i]
                    }
                    if (representation) 200 to JsonArray(updated) else 204 to null
                }
                else -> throw Failure(405, "PGRST117", "Unsupported HTTP method: ${exchange.requestMethod}")
            }
        } catch (e: Failure) {
            e.status to error(e.code, e.message)
        } catch (e: Exception) {
            400 to error("PGRST102", "Invalid request: ${e.message}")
        }
        val bytes = body?.toString()?.encodeToByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val eq = it.indexOf('=')
            val key = URLDecoder.decode(if (eq < 0) it else it.substring(0, eq), "UTF-8")
            key to URLDecoder.decode(if (eq < 0) "" else it.substring(eq + 1), "UTF-8")
        }.groupBy({ it.first }, { it.second })

    /** Rows that pass every filter; `select`, `columns`, `order`, `limit` are not filters. */
    private fun select(table: Table, params: Map<String, List<String>>): List<JsonObject> {
        // order, limit and offset are only dropped from the filters and never applied, so rows
        // come back unsorted and unpaged in insertion order; PostgREST sorts and pages by them.
        val filters = params.filterKeys { it !in setOf("select", "columns", "order", "limit", "offset", "on_conflict") }
        filters.keys.forEach { if (it !in table.columns) throw Failure(400, "42703", "column $it does not exist") }
        return table.rows.filter { row ->
            filters.all { (column, conditions) ->
                conditions.all { condition ->
                    val op = condition.substringBefore('.')
                    // Only eq is known; PostgREST's other operators, such as neq, gt, lt, like, in
                    // and is, get 400 PGRST100 here.
                    if (op != "eq") throw Failure(400, "PGRST100", "unknown operator \"$op\" in $column=$condition")
                    val cell = row[column]
                    cell !is JsonNull && cell != null && cell.jsonPrimitive.content == condition.substringAfter('.')
                }
            }
        }
    }

    private fun project(table: Table, row: JsonObject, select: List<String>?): JsonObject {
        val wanted = select?.firstOrNull()?.split(',')?.map { it.trim() }
        // Only a flat list of column names is handled; PostgREST also takes embedded relations,
        // renamed columns and casts in select, which fail here as unknown columns.
        if (wanted == null || wanted == listOf("*")) return row
        wanted.forEach { if (it !in table.columns) throw Failure(400, "42703", "column $it does not exist") }
        return JsonObject(row.filterKeys { it in wanted })
    }

    private fun check(table: Table, key: String, value: JsonElement) {
        val column = table.columns[key] ?: throw Failure(400, "PGRST204", "Could not find the '$key' column in the schema cache")
        if (value is JsonNull) {
            if (column.notNull) throw Failure(400, "23502", "null value in column \"$key\" violates not-null constraint")
            return
        }
        val ok = value is JsonPrimitive && if (column.type == "int") value.intOrNull != null else value.isString
        if (!ok) throw Failure(400, "22P02", "invalid input syntax for type ${column.type}: $value")
    }

    /** A full row: given values checked, the rest from the column defaults (`now()` = current time). */
    private fun newRow(table: Table, values: JsonObject): JsonObject {
        values.forEach { (k, v) -> check(table, k, v) }
        return JsonObject(table.columns.mapValues { (name, column) ->
            values[name] ?: when (val d = column.default) {
                null -> if (column.notNull) throw Failure(400, "23502", "null value in column \"$name\" violates not-null constraint") else JsonNull
                JsonPrimitive("now()") -> JsonPrimitive(OffsetDateTime.now(ZoneOffset.UTC).toString())
                else -> d
            }
        })
    }

    private fun error(code: String, message: String?) =
        JsonObject(mapOf("code" to JsonPrimitive(code), "message" to JsonPrimitive(message), "details" to JsonNull, "hint" to JsonNull))

    companion object {
        /** The tables shipped with the app (class path resource), seeded. */
        fun seeded(resource: String = "/supabase/tables.json"): PostgrestStandIn =
            PostgrestStandIn(Json.parseToJsonElement(PostgrestStandIn::class.java.getResourceAsStream(resource)!!
                .readBytes().decodeToString()).jsonObject)

        /** Runs the seeded server alone: `PostgrestStandIn [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            println(seeded().start(args.firstOrNull()?.toInt() ?: 0))
        }
    }
}
