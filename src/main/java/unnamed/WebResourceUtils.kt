/*
 * Groups stateless helpers for building URLs and turning web responses into stored records. The
 * path helpers work on a UrlComposer builder: resolveSegments starts one from a ParsedUrl, passes
 * it through appendSegments and builds the result, while ensureTrailingSlash edits a builder in
 * place. resolveRelative and stripRespectSchoolLink work on URL strings and build a new ParsedUrl.
 * readBodyAsXapi and buildCacheEntry check headers before reading the body. The object also holds
 * fixed chromaticity and reference-white constants.
 */
package unnamed

import java.net.URI
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object WebResourceUtils {

    /**
     * Appends [segments] to the path of [builder], inserting a "/" separator when neither side has one.
     */
    @JvmStatic
    fun appendSegments(builder: UrlComposer, segments: List<String>) {
        // Only the path's last character and the first segment's first character are checked, so
        // an empty segments list makes first() throw NoSuchElementException before anything is
        // appended.
        val referer = UrlPaths.encodedPath(builder)
        if (!referer.endsWith("/") && !segments.first().startsWith("/")) {
            UrlPaths.appendPathSegments(builder, listOf("/"))
        }
        UrlPaths.appendPathSegments(builder, segments)
    }

    @JvmStatic
    fun resolveSegments(url: ParsedUrl, vararg path: String): ParsedUrl {
        val segments = listOf(*path);
        val builder = UrlBuilders.fromUrl(url)
        appendSegments(builder, segments)
        return builder.build()
    }

    @JvmStatic
    suspend fun readBodyAsXapi(response: WebResponse): XapiDocumentBody? {
        // A missing Content-Type falls back to application/octet-stream; the body is read only
        // after the Last-Modified check passes.
        val contentType = response.headers().get("Content-Type") ?: "application/octet-stream"
        // A response without a Last-Modified header is rejected.
        val lastModifiedString = response.headers().get("Last-Modified");
        if (lastModifiedString == null) {
            Diagnostics.warn("bodyAsXapiDocument: No Last-Modified header found in response");
            return null
        }
        val lastModifiedMillis = HttpDates.parse(lastModifiedString)
        val docBytes = ResponseBodies.readBytes(response) as ByteArray
        return XapiDocumentBody(
            contentType,
            lastModifiedMillis,
            docBytes
        )
    }

    /**
     * Ensure that the path of [builder] is terminated with a '/' character.
     * @param builder : builder whose path is checked
     */
    @JvmStatic
    fun ensureTrailingSlash(builder: UrlComposer) {
        // Only the last path segment is inspected; with no segments lastOrNull gives null and "/"
        // is appended, while a last segment of "b/" returns early.
        val lastSegment = builder.pathSegments().lastOrNull() as String?
        if (lastSegment != null && lastSegment.endsWith("/")) {
            return
        }
        UrlPaths.appendPathSegments(builder, listOf("/"));
    }

    @JvmStatic
    fun resolveRelative(base: ParsedUrl, url: String) : ParsedUrl {
        return UrlBuilders.fromString(URI(base.urlString).resolve(url).toString()).build();
    }

    @JvmStatic
    fun toSafeFileName(url: ParsedUrl): String {
        val safe = url.urlString.map { c ->
            when {
                c.isLetterOrDigit() -> c
                c == '_' -> '_'
                c == '-' -> '-'
                else -> '_'
            }
        }.joinToString("")
        return safe
    }

    /**
     * Removes the school link marker from [url]; returns null when nothing is left.
     */
    @JvmStatic
    fun stripRespectSchoolLink(url: ParsedUrl): ParsedUrl? {
        val link = "/respect_school_link/"
        val originalUrl = url.urlString.replace(link, "")
        if (originalUrl == "") {
            return null
        }
        val remoteUrl = when {
            !originalUrl.endsWith("/") -> "$originalUrl/"
            else -> originalUrl
        }
        return UrlBuilders.fromString(remoteUrl).build()
    }

    @JvmStatic
    suspend fun buildCacheEntry(response: WebResponse, timestamp: Long, reader: ResponseReader): Any? {
        // Multiple Vary values are joined with commas; a null list from getAll leaves varyString
        // null.
        val varyString = response.headers().getAll("Vary")?.let { varyList ->
            varyList.joinToString(",")
        }
        val baseUrl = response.call().request().url
        val lastModifiedString = response.headers().get("Last-Modified")
        val lastModifiedDate: Date? = if (lastModifiedString != null) {
            // A new SimpleDateFormat with the HTTP-date pattern, US locale and GMT is made per
            // call; text it cannot parse makes parse throw ParseException.
            val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
            format.timeZone = TimeZone.getTimeZone("GMT")
            format.parse(lastModifiedString)
        } else {
            null
        }
        // An absent Last-Modified header is recorded as -1.
        val lastModifiedMillis: Long = lastModifiedDate?.time ?: -1L
        val etag = response.headers().get("ETag")
        val consistentThrough = response.headers().get("X-Consistent-Through")
        // Each optional header that is absent leaves its parsed value null.
        val consistentThroughDate = consistentThrough?.let { Moment.parse(it) }
        val lastModifiedPerms = response.headers().get("X-Permissions-Last-Modified")
        val lastModifiedPermsDate = lastModifiedPerms?.let { Moment.parse(it) }
        val headers = response.headers()
        val cacheMeta = CacheMetadata(
            lastModifiedMillis,
            0L,
            etag,
            baseUrl,
            consistentThroughDate,
            timestamp,
            varyString,
            headers,
            lastModifiedPermsDate,
            2
        )
        // 304 and 404 are tested before the general success check, so they yield CacheResult
        // rather than ErrorResult.
        when {
            response.status() == StatusCode.NOT_MODIFIED -> {
                return CacheResult(CacheStatus.NOT_MODIFIED, cacheMeta, 12);
            }

            response.status() == StatusCode.NOT_FOUND -> {
                return CacheResult(CacheStatus.NOT_FOUND, cacheMeta, 12);
            }

            !StatusChecks.isSuccess(response.status()) -> {
                return ErrorResult(
                    HttpError(
                        response.status().value,
                        response.status().description
                    ), cacheMeta, 12
                )
            }
        }

        // Only statuses that passed isSuccess reach this point, so the body is read through reader
        // only for successful responses.
        val downloadResult = reader.read(response)
        return DataResult(downloadResult, cacheMeta, 12)
    }

    @JvmField
    val whitePointC = Chromaticity(0.31006F, 0.31616F)

    @JvmField
    val whitePointD = Chromaticity(0.34567F, 0.35850F)

    @JvmField
    val whitePointF = Chromaticity(0.32168F, 0.33767F)

    @JvmField
    val whitePointG = Chromaticity(0.31271F, 0.32902F)

    @JvmField
    val referenceWhiteXyz = floatArrayOf(0.964212F, 1F, 0.825188f)
}
