/*
 * Holds what the HTTP cache stores for each entry: metadata with validators and times, and a
 * result that is a bare status, an error or a body.
 */
package unnamed

import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.Url
import kotlinx.datetime.Instant

/** What the HTTP cache keeps of a response besides its body: validators, times, Vary and headers. */
class CacheMetadata(
    val lastModified: Long, val lastChecked: Long, val etag: String?, val url: Url, val consistentThrough: Instant?,
    val stored: Long, val vary: String?, val headers: Headers, val permissionsLastModified: Instant?,
    @Suppress("UNUSED_PARAMETER") mask: Int,
)

/**
 * The two outcomes without a body that a CacheResult can carry.
 */
enum class CacheStatus { NOT_MODIFIED, NOT_FOUND }

/** A cache entry: no body (not modified / not found), an error status, or the body read. */
class CacheResult(val status: CacheStatus, val metadata: CacheMetadata, @Suppress("UNUSED_PARAMETER") mask: Int)
class ErrorResult(val error: Throwable, val metadata: CacheMetadata, @Suppress("UNUSED_PARAMETER") mask: Int)
class DataResult(val data: Any?, val metadata: CacheMetadata, @Suppress("UNUSED_PARAMETER") mask: Int)

/**
 * The message joins status and description, so HttpError(404, "Not Found") reads "404 Not Found".
 */
class HttpError(val status: Int, val description: String) : Exception("$status $description")

/** Reads a success response's body for the cache. */
fun interface ResponseReader {
    /**
     * Suspends while the body is read, and may yield null.
     */
    suspend fun read(response: HttpResponse): Any?
}
