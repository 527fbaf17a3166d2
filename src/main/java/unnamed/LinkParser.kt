package unnamed

import io.ktor.http.Url

/**
 * Parses a resolved link into the event that opens it: the target is the link's path segments
 * (the destination), the payload its query parameters.
 */
class LinkParser {

    fun parse(url: Url, fromNewIntent: Boolean): EventMessage? {
        val segments = url.segments.filter { it.isNotEmpty() }
        if (segments.isEmpty()) return null
        val params = url.parameters.entries().associate { it.key to it.value.first() }
        return EventMessage(segments, fromNewIntent, url, params)
    }
}
