/*
 * Turns a link's path and query into a navigation route plus an EventMessage carrying the route,
 * the new-intent flag, the link and its flattened parameters. For example, the path /a/Foo with
 * ?x=1 gives the fields {x: "1", type: "world.respect.shared.navigation.Foo"}, which are decoded
 * as a RespectAppRoute.
 */
package unnamed

import io.ktor.http.Url
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Parses a resolved link into the event that opens it: the target is the route that the link's
 * last path segment names (its query parameters are the route's fields), the payload the query
 * parameters. A link naming no route throws a SerializationException.
 */
class LinkParser(private val json: Json = Json { ignoreUnknownKeys = true }) {

    fun parse(url: Url, fromNewIntent: Boolean): EventMessage? {
        // Empty segments come from leading, doubled or trailing slashes, so they are dropped
        // before the last segment is taken as the route name.
        val segments = url.segments.filter { it.isNotEmpty() }
        if (segments.isEmpty()) return null
        // Only the first value of a repeated parameter is kept.
        val params = url.parameters.entries().associate { it.key to it.value.first() }
        // Every value becomes a JSON string, and the "type" entry is added last, so it replaces
        // any query parameter that is also named type.
        val fields = params.mapValues { JsonPrimitive(it.value) } + ("type" to JsonPrimitive("world.respect.shared.navigation." + segments.last()))
        return EventMessage(json.decodeFromJsonElement(RespectAppRoute.serializer(), JsonObject(fields)), fromNewIntent, url, params)
    }
}
