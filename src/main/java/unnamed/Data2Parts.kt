// The project's own parts that the data2 files (FallbackLoader, CachedDataProvider, fetchAndStore, SessionHolder(2),
// SessionLoadContinuation, ActivityWorker, ComposeUpdateLambda, AppPreviewHolder) call and no first-commit file holds,
// written from those calls alone: only the members called, the behaviour their names imply. Types that are passed
// along and never read are member-less; the merged lambdas whose first bodies are in no file are small own classes
// under names local to their caller.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import world.respect.AppTheme

// ---- FallbackLoader: a loader over a local source with a fallback, or over a remote client ----

/** What a request is observed in, and the request (FallbackLoader.observe): passed along, no member is read. */
interface NamedScope
interface FeedRequestHolder

/** A data loader: a flow of states for a request, and one load by URL. */
interface LoaderSource {
    /**
     * observe gives a flow of states for a request, while load fetches once and may return null.
     */
    fun observe(source: NamedScope, request: FeedRequestHolder): StatementFlow
    suspend fun load(id: NamedText): DataLoadState<*>?
}

/** The local side of a FallbackLoader: a loader that also stores what the fallback brought. */
interface LocalSource : LoaderSource {
    /**
     * FallbackStoreFlow passes each ready value here as a one-element list.
     */
    suspend fun storeAll(items: List<Any?>)
}

/** The remote side of a mode-0 FallbackLoader: the URL a request is fetched from. */
fun interface RemoteSource {
    /**
     * As a fun interface, a lambda taking a NamedScope and a FeedRequestHolder and returning a
     * NamedText can serve as the remote side.
     */
    fun urlOf(source: NamedScope, request: FeedRequestHolder): NamedText
}

/** The body FallbackLoader reads from the remote client (no field of it is read). */
@Serializable
class RemotePayload

/** How an id's URL is written (EqualityUtils.normalize), and how fetchState fetches: one form each. */
enum class IdFormat { DEFAULT }
enum class FetchMode { STANDARD }

/** The remote client is the Ktor client. */
typealias RemoteClient = HttpClient

/** GETs [url] and reads its JSON body as [type] (with [parser] when given): ready data, or no data on 404. */
suspend fun HttpClient.fetchState(url: Url, type: TypeInfo, parser: Json?, mode: FetchMode): DataLoadState<*> {
    // Only 404 becomes a no-data state; any other status goes through requireSuccess before the
    // body is read.
    val response = get(url)
    if (response.status == HttpStatusCode.NotFound) return NoDataState.notFound()
    response.requireSuccess()
    // With a parser, the body is read as text and decoded with a serializer looked up from
    // type.kotlinType, which must be non-null or !! throws NullPointerException; without a parser,
    // Ktor's own body conversion is used.
    val data: Any? = if (parser != null) parser.decodeFromString(serializer(type.kotlinType!!), response.bodyAsText()) else response.body(type)
    // A fresh ResponseMetadata is attached; nothing from the response's headers or status is
    // copied into it.
    return DataReadyState(data, ResponseMetadata())
}

/** A mode-0 loader's flow (merged lambda StateReducer kind 16): the state loaded from the request's remote URL. */
class FallbackRemoteFlow(loader: FallbackLoader, request: FeedRequestHolder, source: NamedScope) :
    Flow<Any?> by flow({ emit(loader.load((loader.directory1 as RemoteSource).urlOf(source, request))) })

/** The fallback's flow with each ready value kept locally (merged lambda MergeBlock kind 13), as load keeps it. */
class FallbackStoreFlow(upstream: StatementFlow, loader: FallbackLoader) : Flow<Any?> by upstream.onEach({
    // Only DataReadyState values are stored, wrapped as a one-item list. onEach waits for storeAll
    // to finish, and every value, stored or not, then reaches the collector.
    if (it is DataReadyState<*>) (loader.directory as LocalSource).storeAll(listOf(it.data))
})

// ---- CachedDataProvider ----

/** What provides a flow of data. */
interface DataProvider {
    val flow: Flow<Any?>
}

/** Whose channel a CachedDataProvider feeds from. */
class ChannelOwner(@JvmField val channel: EventSink)

/**
 * CachedDataProvider's flow (merged flow ChannelFeedFlow kind 4): each message from the channel is cached under its
 * id (insertion order), and the cached messages are emitted after each one.
 */
class CachedChannelFlow(channel: EventSink, provider: CachedDataProvider) : Flow<Any?> by flow({
    /**
     * Each channel message causes one emission. A repeated id keeps the first message
     * (putIfAbsent) yet still emits the list, so ids a, b, a give [a], [a, b], [a, b].
     */
    channel.flow.collect { message ->
        @Suppress("UNCHECKED_CAST")
        val cache = provider.cache as java.util.LinkedHashMap<Any?, Any?>
        // The cast to LinkedHashMap keeps values in first-insertion order; a cache of any other
        // type fails here with ClassCastException.
        cache.putIfAbsent(message.id, message)
        // toList copies the values, so later puts do not change a list already emitted.
        emit(cache.values.toList())
    }
})

// ---- fetchAndStore: a lookup table and a resource table ----

interface DatabaseProvider { val database: LookupDatabase }
interface LookupDatabase {
    fun lookupDao(): LookupDao
    fun resourceDao(): ResourceDao
}
interface LookupDao {
    /**
     * A null result means nothing is stored for that key in that scope.
     */
    suspend fun findLookup(key: String, scope: String): StoredLookup?
    suspend fun upsert(item: LookupItem)
}
interface ResourceDao {
    suspend fun insert(entity: ResourceEntity)
}
class LookupRequest(val key: String, val scope: String)
class StoredLookup(val record: LookupRecord)
class LookupRecord(val id: Long)
/** What a resolver returns: the key to store under and the content's time. */
class LookupItem(val key: String, val content: Any?)
class ResourceEntity(val key: String, val value: Long)

fun interface ResourceResolver {
    /**
     * existingId is nullable, so a resolver must also handle a call with no id.
     */
    suspend fun resolve(request: LookupRequest, existingId: Long?): LookupItem
}
object ResourceLookup {
    /**
     * Only forwards to the resolver; the result is exactly what resolve returns.
     */
    suspend fun resolve(resolver: ResourceResolver, request: LookupRequest, existingId: Long?) = resolver.resolve(request, existingId)
}

/** A time as an entity column stores it: epoch milliseconds. */
object TimeUtils {
    /**
     * toEpochMilli drops anything below a millisecond, so Instant.ofEpochSecond(1, 999_999) gives
     * 1000, and it throws ArithmeticException for instants too far from the epoch to fit in a
     * Long.
     */
    @JvmStatic fun toEntityValue(time: java.time.Instant): Long = time.toEpochMilli()
}

// ---- SessionHolder, SessionHolder2: compiled Room DAOs' insert adapters ----

/**
 * A compiled DAO's entity insert adapter (a merged class, one kind per entity) on Room's EntityInsertAdapter. The
 * entity's table and columns are in no file, so its insert statement says so when Room asks for it.
 */
open class KindInsertAdapter(private val name: String, @JvmField val kind: Byte) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        throw UnsupportedOperationException("$name kind $kind: the entity's table and columns are in no first-commit file")
    override fun bind(statement: SQLiteStatement, entity: Any) { createQuery() }
}
class EventLog(kind: Byte) : KindInsertAdapter("EventLog", kind)
class SessionBuffer(kind: Byte) : KindInsertAdapter("SessionBuffer", kind)

// ---- SessionLoadContinuation ----

/** A store of flows by key (the account's primary and secondary stores). */
fun interface KeyedStore {
    fun load(key: Any?): Flow<Any?>
}
interface SessionStores {
    fun primaryStore(): KeyedStore
    fun secondaryStore(): KeyedStore
}
class SessionKeys(@JvmField val primaryKey: Any?, @JvmField val secondaryKey: Any?)

/** SessionLoadContinuation's owner: the account's stores (lazily), the keys, and what each collection brought. */
class SessionViewModel3(@JvmField val accountViewModel: Lazy<Any?>, @JvmField val sessionStore: SessionKeys) {
    /**
     * Both flows start at null, so readers see null until a collector emits; a StateFlow ignores a
     * value equal to its current one.
     */
    @JvmField val primary = MutableStateFlow<Any?>(null)
    @JvmField val secondary = MutableStateFlow<Any?>(null)
}

/** Collects a store's values into the owner: variant 0 the primary, else the secondary. */
class SessionCollector(private val owner: SessionViewModel3, private val variant: Int) : FlowCollector<Any?> {
    /**
     * Any variant other than 0 writes the secondary flow, so 1 and 2 both go there.
     */
    override suspend fun emit(value: Any?) {
        (if (variant == 0) owner.primary else owner.secondary).value = value
    }
}

// ---- ActivityWorker ----

/** A request for the activity: [block] runs on the worker, its outcome completes [result]. */
open class ActivityWorkRequest(@JvmField val block: suspend (ActivityWorker) -> Any?) {
    /**
     * A CompletableDeferred completes only once; a second complete call returns false and changes
     * nothing.
     */
    @JvmField val result = CompletableDeferred<Any?>()
}
class WorkRequest(block: suspend (ActivityWorker) -> Any?) : ActivityWorkRequest(block)
class PendingRequest(block: suspend (ActivityWorker) -> Any?) : ActivityWorkRequest(block)

/**
 * Returns a block for a scope to launch rather than running it. When it runs, the request's block
 * result completes result, and any Throwable completes result exceptionally instead.
 */
private fun runRequest(worker: ActivityWorker, request: ActivityWorkRequest): suspend CoroutineScope.() -> Unit = {
    try {
        request.result.complete(request.block(worker))
    } catch (e: Throwable) {
        request.result.completeExceptionally(e)
        // Rethrown only for cancellation, so the launching coroutine still ends as cancelled;
        // other failures stop here and reach waiters only through result.
        if (e is kotlinx.coroutines.CancellationException) throw e
    }
}

/** ActivityWorker's tasks (merged suspend lambdas, kinds 6 and 4): run one request. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun WorkRequestTask(worker: ActivityWorker, request: WorkRequest, completion: Any?, kind: Byte) = runRequest(worker, request)
/**
 * The two builders differ only in parameter order; completion and kind are ignored, and both
 * return the same runRequest block.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PendingRequestTask(request: PendingRequest, worker: ActivityWorker, completion: Any?, kind: Byte) = runRequest(worker, request)

// ---- ComposeUpdateLambda: ScreenRenderer ----

/** ScreenRenderer's arguments: passed along, no member is read. */
open class ViewSettings
open class PagingCache
open class NavigationConfig

/** Its values as text in [modifier]; when [enabled], a click hands [navigator] to [onResult] (ComposeUpdateLambda). */
object ScreenRenderer {
    /**
     * settings, repository, cache, session and config each become one Text line in that order: a
     * null shows as an empty line, anything else as its toString.
     */
    @JvmStatic fun render(modifier: Context2?, settings: ViewSettings?, repository: Repository?, cache: PagingCache?, session: Session?,
                          navigator: Navigator?, enabled: Boolean, config: NavigationConfig?, onResult: em2, composer: UiComposer,
                          changed: Int, defaults: Int) = composer.compose {
        // clickable(enabled) leaves the column untappable when enabled is false; onResult receives
        // navigator, which may be null.
        Column(modifier(modifier).clickable(enabled) { onResult.invoke(navigator) }) {
            listOf(settings, repository, cache, session, config).forEach { Text("${it ?: ""}") }
        }
    }
}

// ---- AppPreviewHolder: hi.n0 ----

/** The preview lambda AppPreviewHolder holds (hi.n0): a surface in the app's theme, for previews. */
@Suppress("ClassName")
class hi private constructor() : Function2<Any?, Any?, Any?> {
    /**
     * changed is ignored, and the composer must be a UiComposer or the cast throws; the surface
     * fills the available size and has no content.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as UiComposer).compose { AppTheme { Surface(androidx.compose.ui.Modifier.fillMaxSize()) {} } }
        return Unit
    }

    /**
     * The private constructor makes n0 the only instance, shared by every caller.
     */
    companion object { @JvmField val n0 = hi() }
}
