package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.ustadmobile.libcache.db.UstadCacheDb
import io.ktor.http.Url
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.buffer
import okio.source
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.security.MessageDigest
import java.util.concurrent.Executor
import java.util.function.Supplier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Stand-ins for the HTTP cache library's own types (the maker's library, not fetched), written from
// their callers (TaskRunnable kind 1, CacheWriteTransaction, the HTTP client's caching stage):
// bodies of GET responses are copied into files under files/httpfiles while the caller reads them,
// and indexed by URL in UstadCacheDb; a GET that cannot reach the network is answered from there.

/** One cached response: status, type and headers, and where its body is kept. */
@Entity(tableName = "CacheEntry")
class CacheEntry(
    @PrimaryKey val url: String,
    val status: Int,
    val contentType: String?,
    val headers: String,
    val storagePath: String,
    val sha256: String,
    val size: Long,
    val lastValidated: Long,
)

/** Told of each entry stored (the library's content statistics). */
fun interface ContentStatsTrigger {
    fun onStored(entry: CacheEntry)
}

/** The cache: its index database and the folder of bodies; answers a request from what it holds. */
class CacheRepository(
    @JvmField val db: UstadCacheDb,
    @JvmField val storageDir: File,
    @JvmField val statsTrigger: ContentStatsTrigger = ContentStatsTrigger {},
) {
    suspend fun find(url: String): CacheEntry? = db.cacheEntryDao().findByUrl(url)

    /** The stored response for [request], or null when none is kept. */
    suspend fun cachedResponse(request: Request): Response? {
        val entry = find(request.url.toString()) ?: return null
        val file = File(entry.storagePath).takeIf { it.isFile } ?: return null
        val headers = Headers.Builder()
        entry.headers.lineSequence().filter { ':' in it }.forEach {
            headers.addUnsafeNonAscii(it.substringBefore(':').trim(), it.substringAfter(':').trim())
        }
        headers["X-Cache"] = "HIT"
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(entry.status).message("OK")
            .headers(headers.build()).body(file.source().buffer().asResponseBody(entry.contentType?.toMediaTypeOrNull(), file.length()))
            .build()
    }
}

/** The request as the cache keeps it. */
class CacheRequest(@JvmField val method: String, @JvmField val url: String, @JvmField val headers: Headers)

/** One read-and-cache copy; [cancelled] stops it before the next chunk. */
class CacheInterceptorState(@JvmField val request: CacheRequest) {
    @Volatile @JvmField var cancelled = false
}

/** What the copy needs: where partial files go, the JSON of their side files, the cache. */
class CacheContext(
    @JvmField val cacheDirProvider: Supplier<File>,
    @JvmField val metadataStore: Json,
    @JvmField val repository: CacheRepository,
)

/** The request a cached body came from. */
class RequestInfo(@JvmField val request: CacheRequest)

/** The content encodings of a response, from its Content-Encoding header. */
class ContentEncodings(@JvmField val names: List<String>)

object ContentEncodingParser {
    @JvmStatic
    fun fromHeader(header: String?) =
        ContentEncodings(header?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty())
}

/** The validators kept next to a partial file, so that a range request can continue it. */
@Serializable
class PartialFileMetadata(val etag: String?, val lastModified: String?)

/** Stands in for kotlin.io's File.writeText. */
object FileUtils {
    @JvmStatic fun writeText(file: File, text: String) = file.writeText(text)
}

/** Stands in for kotlin.io's closeFinally: closes, keeping [cause] as the failure. */
object Closeables {
    @JvmStatic
    fun closeSuppressed(closeable: Closeable?, cause: Throwable?) {
        try {
            closeable?.close()
        } catch (e: Throwable) {
            if (cause == null) throw e else cause.addSuppressed(e)
        }
    }
}

/** Stands in for runBlocking: runs a suspend lambda on this thread until it completes. */
object EventLauncher {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun execute(block: Any): Any? = runBlocking { (block as suspend CoroutineScope.() -> Any?).invoke(this) }
}

/** Stands in for Room's withTransaction under its obfuscated name. */
@Suppress("ClassName")
object rda {
    suspend fun <R> d(db: RoomDatabase, block: suspend () -> R): R = db.withTransaction(block)
}

/** The body of [CacheWriteTransaction]: the entry is stored once its files are in place. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CacheWriteTransactionBody(
    cacheRepository: CacheRepository, cacheKey: String, files: Set<*>, entry: CacheEntry,
    trigger: ContentStatsTrigger, response: NamedText, continuation: Continuation<*>?,
): suspend () -> Any? = {
    check(files.all { it is File && it.isFile }) { "files of $cacheKey are missing" }
    cacheRepository.db.cacheEntryDao().upsert(entry)
    trigger.onStored(entry)
    response
}

/**
 * The cache write after a body was copied (a suspend lambda, run by [EventLauncher]): the partial
 * file is kept under its SHA-256 in the cache folder and its entry stored ([CacheWriteTransaction]).
 */
class CacheWriteAction(
    private val context: CacheContext,
    private val info: RequestInfo,
    private val partialFile: File,
    private val runnable: TaskRunnable,
    private val encodings: ContentEncodings,
    private val digest: MessageDigest,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        suspend { write() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun write(): Any? {
        val response = runnable.extra as IpcRequest
        val sha = digest.digest().joinToString("") { "%02x".format(it) }
        val stored = File(context.repository.storageDir, sha).also { it.parentFile?.mkdirs() }
        partialFile.copyTo(stored, overwrite = true)
        val kept = response.headers.filter { it.first.lowercase() !in PRIVATE_HEADERS }
            .joinToString("\n") { "${it.first}: ${it.second}" }
        val url = info.request.url
        val entry = CacheEntry(
            url, response.code, response.headers["content-type"], kept, stored.absolutePath, sha, stored.length(),
            System.currentTimeMillis(),
        )
        check(encodings.names.all { it == "identity" } || response.headers["content-encoding"] != null)
        return CacheWriteTransaction(context.repository, url, setOf(stored), entry, context.repository.statsTrigger, NamedText(Url(url)))()
    }

    private companion object {
        val PRIVATE_HEADERS = setOf("set-cookie", "authorization")
    }
}

/**
 * The HTTP client's caching stage: a GET's 200 response reaches the caller through a pipe that
 * [TaskRunnable] kind 1 fills while it copies the body into the cache; a GET that cannot reach the
 * network is answered from the cache when it holds the URL.
 */
class HttpCacheInterceptor(
    private val context: CacheContext,
    // One thread per copy: a copy that fails (logged by the copy) ends its thread, which the pipe's
    // reader then sees; the failure goes no further, so a reader that stops early costs only the entry.
    private val executor: Executor = Executor { copy ->
        Thread({ runCatching { copy.run() } }, "ReadAndCacheRunnable").start()
    },
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method != "GET") return chain.proceed(request)
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            return runBlocking { context.repository.cachedResponse(request) } ?: throw e
        }
        if (response.code != 200) return response
        val body = response.body
        val pipeIn = PipedInputStream(PIPE_SIZE)
        val pipeOut = PipedOutputStream(pipeIn)
        val copied = IpcRequest().apply {
            method = request.method
            url = request.url.toString()
            code = response.code
            headers = response.headers
            this.body = body
        }
        val state = CacheInterceptorState(CacheRequest(request.method, request.url.toString(), request.headers))
        executor.execute(TaskRunnable(context, state, copied, pipeOut, 1.toByte()))
        return response.newBuilder()
            .body(pipeIn.source().buffer().asResponseBody(body.contentType(), body.contentLength()))
            .build()
    }

    private companion object {
        const val PIPE_SIZE = 64 * 1024
    }
}
