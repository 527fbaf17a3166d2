/*
 * Declares the xAPI resource contracts that writes go through, and the HTTP side they end on.
 * StateStore, SyncDispatcher and ProfileApi each pair a resource's own verbs with default process
 * and update (or remove) methods that forward to those verbs. A caller that knows only the generic
 * names still reaches put, post, dispatchBatch, dispatchRecords or delete. RemoteStatements is the
 * one concrete HTTP writer here: it posts a JSON list of statements to the statements path under
 * its base URL and hands the response to requireSuccess. XapiRemoteServices bundles the four
 * remote resources and hands each out through its own accessor.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Url
import io.ktor.http.contentType
import kotlinx.serialization.builtins.ListSerializer

/** The xAPI State resource, local-first or over HTTP (ActivityStateSync); the queue drainer's names forward to put/post. */
interface StateStore {
    suspend fun delete(key: StateKey)
    suspend fun put(key: StateKey, document: StateDocument)
    suspend fun post(key: StateKey, document: StateDocument)
    suspend fun fetch(key: StateKey, options: QueryOptions): StateSnapshot
    suspend fun query(query: StateQuery, options: QueryOptions): QueryResult
    /**
     * process forwards to put, so an implementation that overrides put also changes what process
     * does.
     */
    suspend fun process(key: StateKey, document: StateDocument) = put(key, document)
    /**
     * update takes the post route, never put, so the two drainer names stay tied to different
     * verbs.
     */
    suspend fun update(key: StateKey, document: StateDocument) = post(key, document)
}
/**
 * A query's result is a plain list of strings; the alias only gives it a name.
 */
typealias QueryResult = List<String>

/** The xAPI Agent Profile resource (AgentProfileSync): DELETE, PUT, POST, GET one, list ids. */
interface SyncDispatcher {
    suspend fun dispatchSingle(req: PostRequest)
    suspend fun dispatchBatch(req: PostRequest, batch: RecordList)
    suspend fun dispatchRecords(req: PostRequest, records: RecordList)
    suspend fun dispatchFlow(req: PostRequest, config: RequestHeaders): SyncSnapshot
    suspend fun dispatchResult(result: Any?, req: RequestHeaders): List<String>
    // process sends the document as a batch and update sends it as records; both keep the caller's
    // request as it is.
    suspend fun process(req: PostRequest, document: RecordList) = dispatchBatch(req, document)
    suspend fun update(req: PostRequest, document: RecordList) = dispatchRecords(req, document)
}

/** The xAPI Activity Profile resource (ProfileFetcher). */
interface ProfileApi<Q> {
    suspend fun delete(request: ApiRequest)
    suspend fun patch(request: ApiRequest, body: ProfileBody)
    suspend fun put(request: ApiRequest, body: ProfileBody)
    suspend fun observe(request: ApiRequest, collector: ResponseCollector): Any?
    suspend fun observeList(query: Q, collector: ResponseCollector): Any?
    suspend fun process(request: ApiRequest, body: ProfileBody) = put(request, body)
    /**
     * remove is delete under the drainer's name and carries no body.
     */
    suspend fun remove(request: ApiRequest) = delete(request)
}
typealias ApiRequest = DocumentKey

/** The school's xAPI statements resource. */
class RemoteStatements(val http: HttpClient, val base: Url, val credentials: Credentials) {
    suspend fun save(statements: List<HttpStatement>) {
        // The target URL is the base joined with the statements path by resolvePath; everything
        // goes out in one request, and an empty list still sends one.
        http.post(resolvePath(base, "statements")) {
            authorize(credentials)
            contentType(ContentType.Application.Json)
            // The body is encoded to a JSON string here with JsonSerializer.DEFAULT and
            // HttpStatement's list serializer, so an empty list goes out as an empty JSON array.
            setBody(JsonSerializer.DEFAULT.encode(ListSerializer(HttpStatement.serializer()), statements))
        }.requireSuccess()
    }
}

/** The school's xAPI resources over HTTP, where the queue drainer sends queued writes. */
class XapiRemoteServices(
    val statements: RemoteStatements,
    val activities: ProfileApi<ActivityQuery>,
    val states: StateStore,
    val profiles: SyncDispatcher,
) {
    /**
     * Each accessor returns the constructor's instance, so repeated calls give the same object.
     */
    fun statementService() = statements
    fun activityService() = activities
    fun stateService() = states
    fun profileService() = profiles
}
