// Stands in for a school's server (and the directory and geo lookup hosts) that the app calls: a
// small real Ktor server (CIO engine) on 127.0.0.1 with in-memory data, serving only the endpoints
// the client calls. Started by the tests; the app reaches it through the URLs in its settings.
package world.respect.schoolserver

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.httpMethod
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class SchoolServer {
    data class Request(val method: String, val path: String, val query: Map<String, String>, val body: String)

    /** Every request received, in order. */
    val requests = CopyOnWriteArrayList<Request>()
    /** JSON items listed by GET on a path (people, enrolments, directories ...); POSTed arrays add to them. */
    val lists = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonElement>>()
    /** xAPI documents (state, activity and agent profiles) by path and identifying parameters. */
    val documents = ConcurrentHashMap<String, String>()
    /** When set, every request gets this status. */
    @Volatile var failWith: Int? = null

    private val docPaths = mapOf("activities/state" to "stateId", "activities/profile" to "profileId", "agents/profile" to "profileId")

    private val engine = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
        routing {
            route("{path...}") {
                handle {
                    val path = call.parameters.getAll("path").orEmpty().joinToString("/")
                    val method = call.request.httpMethod.value
                    val query = call.request.queryParameters.entries().associate { it.key to it.value.first() }
                    val body = call.receiveText()
                    requests += Request(method, path, query, body)
                    failWith?.let { return@handle call.respondText("failed", status = HttpStatusCode.fromValue(it)) }
                    val idParam = docPaths[path]
                    if (idParam != null) {
                        val owner = path + "?" + query.filterKeys { it != idParam && it != "since" }.toSortedMap()
                        val key = "$owner&$idParam=${query[idParam]}"
                        when {
                            method == "GET" && query[idParam] == null -> call.respondText(
                                JsonArray(documents.keys.filter { it.startsWith("$owner&") }.map { JsonPrimitive(it.substringAfterLast("$idParam=")) }).toString(),
                                ContentType.Application.Json)
                            method == "GET" -> documents[key]?.let { call.respondText(it, ContentType.Application.Json) }
                                ?: call.respondText("", status = HttpStatusCode.NotFound)
                            method == "DELETE" -> { documents.remove(key); call.respondText("", status = HttpStatusCode.NoContent) }
                            method == "POST" && documents[key] != null -> {
                                documents[key] = JsonObject(Json.parseToJsonElement(documents[key]!!) as JsonObject + Json.parseToJsonElement(body) as JsonObject).toString()
                                call.respondText("", status = HttpStatusCode.NoContent)
                            }
                            else -> { documents[key] = body; call.respondText("", status = HttpStatusCode.NoContent) }
                        }
                        return@handle
                    }
                    val list = lists.getOrPut(path) { CopyOnWriteArrayList() }
                    if (method == "GET") {
                        call.respondText(JsonArray(list.filter { item -> query.all { (k, v) -> (item as? JsonObject)?.get(k)?.let { (it as? JsonPrimitive)?.content == v } ?: true } }).toString(), ContentType.Application.Json)
                    } else {
                        if (body.isNotBlank()) Json.parseToJsonElement(body).let { if (it is JsonArray) list.addAll(it) else list.add(it) }
                        call.respondText("", status = HttpStatusCode.OK)
                    }
                }
            }
        }
    }.start(wait = false)

    val port: Int = runBlocking { engine.engine.resolvedConnectors().first().port }
    val url = "http://127.0.0.1:$port/"

    fun stop() = engine.stop(100, 1000)
}
