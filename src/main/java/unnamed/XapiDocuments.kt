/*
 * Reads and stores xAPI documents (state, activity profile, agent profile) on both sides of a
 * sync. On the remote side, fetchStateDocument GETs one document: a 304 or 404 becomes a no-data
 * snapshot, and a success becomes a ready snapshot versioned by the document's last-modified time.
 * withBaseline adds If-Modified-Since so the server can answer 304. On the local side,
 * LocalXapiDocuments keeps each document in XapiDocumentEntity under a key built from its
 * DocumentKey parameters, and merges JSON objects on post. unsyncedChange and resolvedSnapshot
 * compare the two snapshots by version to decide what to store and what to return.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Upsert
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.parseQueryString
import io.ktor.util.date.GMTDate
import io.ktor.http.toHttpDate
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import world.respect.datalayer.db.RespectSchoolDatabase
import kotlin.coroutines.CoroutineContext

/** An xAPI document (state, activity or agent profile): its content type, last-modified time and bytes. */
class XapiDocumentBody(val contentType: String, val lastModified: Long, val content: ByteArray) {
    /**
     * Decoded as UTF-8 on every read; nothing is cached.
     */
    val text get() = content.decodeToString()
}
typealias StateDocument = XapiDocumentBody
typealias RecordList = XapiDocumentBody
typealias ProfileBody = XapiDocumentBody

/**
 * True only when the content type starts with application/json and the text parses to a JSON
 * object. Parse errors count as false, so an array or invalid text is false, while a type with a
 * charset suffix still qualifies.
 */
fun XapiDocumentBody.isJsonObject() =
    contentType.startsWith("application/json") && runCatching { Json.parseToJsonElement(text) is JsonObject }.getOrDefault(false)
/**
 * Unlike isJsonObject, this throws when the text is not a JSON object. It lists only top-level
 * keys.
 */
fun XapiDocumentBody.topLevelKeys(json: JsonSerializer) = json.real.parseToJsonElement(text).jsonObject.keys.toList()
/**
 * hasChanges and changedFields are the same two checks under other names; changedFields should
 * follow a true hasChanges, because it throws otherwise.
 */
fun hasChanges(document: XapiDocumentBody) = document.isJsonObject()
fun changedFields(document: XapiDocumentBody, json: JsonSerializer) = document.topLevelKeys(json)

typealias Agent = XapiAgent
typealias AgentProfile = XapiAgent

/** The parameters that name one document (the last is its id: stateId or profileId). */
interface DocumentKey {
    /**
     * Order matters: LocalXapiDocuments treats the last pair as the document id and every pair
     * before it as the owner.
     */
    fun toParameters(json: JsonSerializer): List<Pair<String, String>>
}

data class StateKey(val activityId: String, val agent: XapiAgent, val registration: String?, val stateId: String) : DocumentKey {
    /**
     * A null registration drops that pair, so it is left out of the owner rather than stored as an
     * empty value; the agent goes in as encoded JSON text.
     */
    override fun toParameters(json: JsonSerializer) = listOfNotNull("activityId" to activityId,
        "agent" to json.encode(XapiAgent.serializer(), agent), registration?.let { "registration" to it }, "stateId" to stateId)
}

data class ActivityRef(val activityId: String, val profileId: String) : DocumentKey {
    fun toParameters() = listOf("activityId" to activityId, "profileId" to profileId)
    /**
     * Both overloads give the same two pairs; the serializer is not needed because both values are
     * plain strings.
     */
    override fun toParameters(json: JsonSerializer) = toParameters()
}
typealias ActivityRequest = ActivityRef
typealias ActivityProfile = ActivityRef
typealias ProfileQuery = ActivityRef

data class ProfileRef(val agent: AgentRef, val profileId: String) : DocumentKey {
    /**
     * toJson keeps the agent as a JSON element, for encodeJson to write as its JSON text;
     * toParameters gives it already encoded.
     */
    fun toJson(json: JsonSerializer): Map<String, JsonElement> =
        mapOf("agent" to json.real.encodeToJsonElement(AgentRef.serializer(), agent), "profileId" to JsonPrimitive(profileId))
    override fun toParameters(json: JsonSerializer) = listOf("agent" to json.encode(AgentRef.serializer(), agent), "profileId" to profileId)
}
typealias ProfileRequest = ProfileRef
typealias PostRequest = ProfileRef

fun <T> JsonSerializer.encodeToElement(serializer: kotlinx.serialization.SerializationStrategy<T>, value: T) =
    real.encodeToJsonElement(serializer, value)
/** The parameters as a query string (JSON values as their text), as the queue drainer reads them back. */
fun encodeJson(map: Map<String, JsonElement>) =
    map.map { (k, v) -> k to (if (v is JsonPrimitive && v.isString) v.content else v.toString()) }.toQueryString()

/** The queries that list the document ids stored under an activity (and agent). */
data class StateQuery(val activityId: String, val agent: XapiAgent, val registration: String? = null, val since: Instant? = null)
/**
 * A null since becomes -1 in LocalXapiDocuments.ids, so every document with a stored time of 0 or
 * more is listed.
 */
data class ActivityQuery(val activityId: String, val since: Instant? = null)
data class AgentProfileQuery(val profile: XapiAgent, val since: Instant? = null)

object StateRefParser {
    // A missing activityId, agent or stateId throws ApiException with status 400, checked in
    // argument order: with both agent and stateId absent, the message is about agent. Registration
    // may be absent.
    fun parse(params: Parameters, json: JsonSerializer) = StateKey(
        params["activityId"] ?: throw ApiException("activityId is required", 400, null),
        json.decode(XapiAgent.serializer(), params["agent"] ?: throw ApiException("agent is required", 400, null)),
        params["registration"], params["stateId"] ?: throw ApiException("stateId is required", 400, null))
}

object UrlParser {
    /** A query string's parameters (the mask marks the library's defaulted arguments). */
    @JvmStatic fun parse(@Suppress("UNUSED_PARAMETER") mask: Int, query: String): Parameters = parseQueryString(query)
    @JvmStatic fun parse(url: String) = UrlBuilderJ(URLBuilder(url))
}

/** An error with the HTTP status that it answers with. */
open class ApiException(message: String, val responseCode: Int, cause: Throwable?) : Exception(message, cause)
typealias BadRequestException = ApiException
typealias AuthException = ApiException

/** A snapshot of one document: ready (with its last-modified time as version) or no data. */
typealias StateSnapshot = ViewModelScope<XapiDocumentBody>
typealias SyncSnapshot = ViewModelScope<XapiDocumentBody>
typealias RequestHeaders = QueryOptions

/**
 * version and cursor are both the snapshot metadata's last-modified time; document and entries are
 * its data, or null when it has none.
 */
val ViewModelScope<*>.version: Long get() = metaInfo.lastModified
val ViewModelScope<*>.cursor: Long get() = metaInfo.lastModified
val ViewModelScope<XapiDocumentBody>.document: XapiDocumentBody? get() = dataOrNull()
val ViewModelScope<XapiDocumentBody>.entries: XapiDocumentBody? get() = dataOrNull()
fun <T> ViewModelScope<T>.valueOrNull(): T? = dataOrNull()

/** Asks the remote only for what changed since the local copy's version. */
fun QueryOptions.withBaseline(version: Long) =
    if (version <= 0) this else QueryOptions((headers ?: emptyMap()) + ("If-Modified-Since" to GMTDate(version).toHttpDate()))
/**
 * withBaseline leaves the options unchanged for a version of 0 or less, meaning no local copy.
 * Otherwise it adds If-Modified-Since as an HTTP date of the millisecond version, with seconds
 * precision, replacing any header of that exact name and keeping the others. So version 0 sends a
 * plain GET, while a stored time sends a conditional one whose 304 answer fetchStateDocument turns
 * into no data.
 */
fun withCursor(options: QueryOptions, cursor: Long) = options.withBaseline(cursor)

/** The remote document when it is newer than the local one (to be stored locally), else null. */
fun unsyncedChange(remote: StateSnapshot, local: StateSnapshot): Pair<XapiDocumentBody, Long>? {
    // No remote data, as after a 304 or 404, means there is nothing to store.
    val doc = remote.dataOrNull() ?: return null
    // The remote copy wins when there is no local data or it is strictly newer: with local version
    // 1000, remote 1000 gives null and remote 1001 gives the pair. The Long in the pair is that
    // same last-modified time.
    return if (local.dataOrNull() == null || doc.lastModified > local.version) doc to doc.lastModified else null
}
fun findChanges(remote: SyncSnapshot, local: SyncSnapshot) = unsyncedChange(remote, local)
val Pair<XapiDocumentBody, Long>.records get() = first

/** The local snapshot as the result, with the remote one it was checked against. */
fun resolvedSnapshot(local: StateSnapshot, @Suppress("UNUSED_PARAMETER") version: Long, document: XapiDocumentBody?, remote: StateSnapshot): StateSnapshot =
    if (document == null) local else DataReadyState<XapiDocumentBody>(local.metaInfo, local, remote, document)
/**
 * resolvedSnapshot returns local untouched when document is null. Otherwise it passes local's
 * metaInfo, both snapshots and the document to DataReadyState. The version argument is never read.
 */
fun mergeSnapshots(local: SyncSnapshot, version: Long, document: XapiDocumentBody?, remote: SyncSnapshot) = resolvedSnapshot(local, version, document, remote)
/**
 * Passes the local data itself, so a local snapshot with no data comes back as it is.
 */
fun mergedSnapshot(local: StateSnapshot, remote: StateSnapshot) = resolvedSnapshot(local, local.version, local.document, remote)
fun combineSnapshots(local: SyncSnapshot, remote: SyncSnapshot) = mergedSnapshot(local, remote)

/** GETs one document: 404 and 304 give no data, a success the document with its Last-Modified as version. */
suspend fun fetchStateDocument(client: HttpClient, url: Url, @Suppress("UNUSED_PARAMETER") cache: Any?,
    @Suppress("UNUSED_PARAMETER") onResponse: (Any?, Any?) -> Unit, configure: HttpRequestBuilder.() -> Unit): StateSnapshot {
    // configure runs inside the request builder, which is how callers add headers such as
    // If-Modified-Since; cache and onResponse are never read.
    val response = client.get(url) { configure() }
    // 304 and 404 are matched before requireSuccess, so they become no-data states rather than
    // errors.
    return when (response.status.value) {
        304 -> NoDataState(FeedStatus.NOT_MODIFIED)
        404 -> NoDataState(FeedStatus.NOT_FOUND)
        else -> {
            response.requireSuccess()
            // A null from readBodyAsXapi is reported as NOT_FOUND, the same as a 404.
            val doc = WebResourceUtils.readBodyAsXapi(response) ?: return NoDataState(FeedStatus.NOT_FOUND)
            // The version of a fetched document is its own lastModified, the value unsyncedChange
            // later compares.
            DataReadyState(doc, ResponseMetadata(lastModified = doc.lastModified))
        }
    }
}
/**
 * Takes configure as a plain function of the builder and calls it with the builder as receiver;
 * everything else is passed on unchanged.
 */
suspend fun streamRequest(client: HttpClient, url: Url, cache: Any?, onResponse: (Any?, Any?) -> Unit, configure: (HttpRequestBuilder) -> Unit) =
    fetchStateDocument(client, url, cache, onResponse) { configure(this) }

typealias TypeDescriptor = TypeInfo
typealias BodyType = TypeInfo

/** GETs a JSON body of the given type (the ids listed under an activity). */
suspend fun <T> fetchStateIds(client: HttpClient, url: Url, type: TypeInfo, @Suppress("UNUSED_PARAMETER") cache: Any?, configure: HttpRequestBuilder.() -> Unit): T =
    client.get(url) { configure() }.requireSuccess().body(type)
/**
 * fetchStateIds has no 304 or 404 case: every response goes through requireSuccess before the body
 * is read as the given type, and cache is never read.
 */
suspend fun <T> fetchTyped(client: HttpClient, url: Url, type: TypeInfo, cache: Any?, configure: (HttpRequestBuilder) -> Unit): T =
    fetchStateIds(client, url, type, cache) { configure(this) }

/** Hands a loaded state on to the collector of a flow. */
typealias ResponseCollector = FlowCollector<Any?>
/**
 * Only collector is kept; owner and kind are dropped, as are all of ResponseMapper's arguments.
 */
class CollectingHandler(@Suppress("UNUSED_PARAMETER") owner: Any, val collector: ResponseCollector, @Suppress("UNUSED_PARAMETER") kind: Byte)
class ResponseMapper(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") arg: Any?, @Suppress("UNUSED_PARAMETER") mask: Byte)
suspend fun pagedRequest(client: HttpClient, url: Url, cache: Any?, @Suppress("UNUSED_PARAMETER") mapper: ResponseMapper, handler: CollectingHandler): Any? {
    // One fetch and one emit: the snapshot, ready or no data, reaches the collector, and the
    // request is sent with no extra settings.
    handler.collector.emit(fetchStateDocument(client, url, cache, { _, _ -> }) {})
    return Unit
}
suspend fun typedRequest(client: HttpClient, url: Url, type: TypeInfo, cache: Any?, handler: CollectingHandler): Any? {
    // The id list is wrapped in DataReadyState and emitted once; if the request throws, nothing is
    // emitted.
    handler.collector.emit(DataReadyState(fetchStateIds<List<String>>(client, url, type, cache) {}))
    return Unit
}

/** A locally stored document, keyed by its resource and identifying parameters. */
@Entity
data class XapiDocumentEntity(
    @PrimaryKey val xdKey: String,
    val xdOwner: String,
    val xdDocId: String,
    val xdContentType: String,
    val xdLastModified: Long,
    val xdContent: ByteArray,
)

/**
 * upsert replaces the whole row with the same xdKey. ids lists the document ids of one owner whose
 * time is strictly greater than since, so a document stored at exactly since is left out.
 */
@Dao
interface XapiDocumentDao {
    @Query("SELECT * FROM XapiDocumentEntity WHERE xdKey = :key")
    suspend fun find(key: String): XapiDocumentEntity?

    @Query("SELECT xdDocId FROM XapiDocumentEntity WHERE xdOwner = :owner AND xdLastModified > :since")
    suspend fun ids(owner: String, since: Long): List<String>

    @Upsert
    suspend fun upsert(entity: XapiDocumentEntity)

    @Query("DELETE FROM XapiDocumentEntity WHERE xdKey = :key")
    suspend fun delete(key: String)
}

/**
 * One kind of xAPI document (state, activity profile or agent profile) in the school database:
 * the local side of the sync classes, under the method names each caller uses.
 */
class LocalXapiDocuments(val db: RespectSchoolDatabase, val resource: String, val json: JsonSerializer) {
    val context: CoroutineContext = Dispatchers.IO
    val dispatcher get() = context

    /**
     * The owner is the resource name, '?', and the pairs sorted by name and joined as name=value
     * with '&', so the key does not depend on parameter order: resource state with agent=X and
     * activityId=a gives state?activityId=a&agent=X.
     */
    private fun owner(params: List<Pair<String, String>>) = resource + "?" + params.sortedBy { it.first }.joinToString("&") { "${it.first}=${it.second}" }
    /**
     * Moves the last pair, the id, out of the owner and appends '#' and its value: a StateKey with
     * stateId s1 gives the owner string followed by #s1.
     */
    private fun key(k: DocumentKey) = k.toParameters(json).let { owner(it.dropLast(1)) + "#" + it.last().second }

    /**
     * k yields the same owner and id separately, so the row's xdKey, xdOwner and xdDocId always
     * agree.
     */
    suspend fun put(key: DocumentKey, doc: XapiDocumentBody) = k(key).let { (owner, id) ->
        db.xapiDocumentDao().upsert(XapiDocumentEntity(key(key), owner, id, doc.contentType, doc.lastModified, doc.content))
    }
    suspend fun save(key: DocumentKey, doc: XapiDocumentBody) = put(key, doc)

    /** JSON objects merge into a stored JSON object; anything else replaces it. */
    suspend fun post(key: DocumentKey, doc: XapiDocumentBody) {
        // The stored document is tested with the same isJsonObject rule as the new one, using its
        // own content type and bytes.
        val old = db.xapiDocumentDao().find(key(key))
        // When both are JSON objects, keys of the new document replace matching stored keys and
        // the other stored keys remain: stored {a:1,b:2} posted with {b:3,c:4} gives
        // {a:1,b:3,c:4}. The merge is one level deep, and the result takes the new content type
        // and time.
        val merged = if (old != null && doc.isJsonObject() && XapiDocumentBody(old.xdContentType, 0, old.xdContent).isJsonObject())
            XapiDocumentBody(doc.contentType, doc.lastModified,
                JsonObject(Json.parseToJsonElement(old.xdContent.decodeToString()).jsonObject + Json.parseToJsonElement(doc.text).jsonObject).toString().encodeToByteArray())
        else doc
        // With no stored row, or either side not a JSON object, the new document is stored exactly
        // as sent.
        put(key, merged)
    }

    /**
     * Deleting a key that has no row changes nothing.
     */
    suspend fun delete(key: DocumentKey) = db.xapiDocumentDao().delete(key(key))

    /**
     * options is never read. The stored copy comes back with its stored time as version, or
     * NOT_FOUND when no row has the key.
     */
    suspend fun fetch(key: DocumentKey, @Suppress("UNUSED_PARAMETER") options: QueryOptions): StateSnapshot =
        db.xapiDocumentDao().find(key(key))?.let { DataReadyState(XapiDocumentBody(it.xdContentType, it.xdLastModified, it.xdContent), ResponseMetadata(lastModified = it.xdLastModified)) }
            ?: NoDataState(FeedStatus.NOT_FOUND)
    suspend fun lookup(key: DocumentKey) = fetch(key, QueryOptions())

    /**
     * Lists ids only when params build exactly the owner string the documents were stored under.
     */
    suspend fun ids(params: List<Pair<String, String>>, since: Instant?) = db.xapiDocumentDao().ids(owner(params), since?.toEpochMilliseconds() ?: -1)
    /**
     * Builds the same pairs as StateKey without stateId. With registration null both leave it out,
     * so documents saved under a registration do not appear in a query made without one.
     */
    suspend fun query(query: StateQuery, @Suppress("UNUSED_PARAMETER") options: QueryOptions): List<String> = ids(
        listOfNotNull("activityId" to query.activityId, "agent" to json.encode(XapiAgent.serializer(), query.agent), query.registration?.let { "registration" to it }), query.since)

    /**
     * The same split as key, returned as a pair instead of one string.
     */
    private fun k(key: DocumentKey) = key.toParameters(json).let { owner(it.dropLast(1)) to it.last().second }

    // The agent-profile sync's names for the same calls.
    suspend fun dispatchSingle(req: ProfileRef) = delete(req)
    suspend fun dispatchBatch(req: ProfileRef, doc: XapiDocumentBody) = put(req, doc)
    suspend fun dispatchRecords(req: ProfileRef, doc: XapiDocumentBody) = post(req, doc)
    suspend fun dispatchFlow(req: ProfileRef, options: QueryOptions) = fetch(req, options)
    /**
     * Only the agent pair, encoded with AgentRef's serializer as ProfileRef.toParameters does, so
     * the owner string is built the same way as for stored agent profiles.
     */
    suspend fun dispatchResult(query: AgentProfileQuery, @Suppress("UNUSED_PARAMETER") options: QueryOptions) =
        ids(listOf("agent" to json.encode(AgentRef.serializer(), query.profile)), query.since)
}
typealias StateSource = LocalXapiDocuments

/** The account's local stores that the xAPI queue drainer reads queued writes from. */
class StateFlows(statements: XapiStatementStore, activities: LocalXapiDocuments, states: LocalXapiDocuments, profiles: LocalXapiDocuments) {
    /**
     * Each flow starts with the store given at construction as its value.
     */
    val statements = MutableStateFlow(statements)
    val activities = MutableStateFlow(activities)
    val states = MutableStateFlow(states)
    val profiles = MutableStateFlow(profiles)
}
