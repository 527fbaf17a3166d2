/*
 * Serves xAPI requests from learning apps on this device and answers each one from the signed-in
 * account's stores. serve picks a route by path suffix. The routes pass the request to
 * XapiServiceHandler, whose authenticator turns the Authorization header into an AccountPrincipal,
 * and they take the account's store from that principal's Koin scope. LoadResultResponses and a
 * Responder turn each loaded state into an HTTP response, while ResponseHooks and
 * ResponseObservers add CORS headers and a log line to every reply.
 */
package unnamed

import world.respect.di.accountGuidOf
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.RoomDatabase
import androidx.room.Upsert
import androidx.sqlite.SQLiteConnection
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Response
import io.github.aakira.napier.Napier
import io.ktor.http.Url
import io.ktor.http.toHttpDate
import io.ktor.util.date.GMTDate
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.koin.core.scope.Scope

/** A request to the local xAPI server: its method as the Method enum's ordinal + 1 (0 for none) and its parameters. */
class XapiServerRequest(val session: IHTTPSession) {
    /**
     * The shift by one leaves 0 for a session with no method. The routes treat 0 as -1 and
     * otherwise look up RouteTable.table at method - 1.
     */
    val method: Int = session.method?.let { it.ordinal + 1 } ?: 0
    /**
     * Every value of a repeated parameter is kept here, and the routes that need a single value
     * take the first.
     */
    val parameterMap: Map<String, List<String>> = session.parameters

    /** The request body as a document (its Content-Type, received when first read). */
    val body: XapiDocumentBody by lazy {
        // With no content-length header the body is empty. A non-numeric length throws
        // NumberFormatException, an IllegalArgumentException, which serve answers with 400.
        val length = session.headers["content-length"]?.toInt() ?: 0
        val bytes = ByteArray(length)
        var read = 0
        // A single read may return fewer bytes than asked, so this loops until the declared length
        // is read, stopping early only at end of stream (-1).
        while (read < length) read += session.inputStream.read(bytes, read, length - read).takeIf { it >= 0 } ?: break
        // The document's lastModified is the time the body was read. DocumentResponder later sends
        // that time as Last-Modified.
        XapiDocumentBody(session.headers["content-type"] ?: "application/octet-stream", System.currentTimeMillis(), bytes)
    }
}

object RequestExtensions {
    /**
     * Returns the request's header map as it stands.
     */
    @JvmStatic fun bodySource(request: XapiServerRequest): Map<String, String> = request.session.headers
    /**
     * Flattens each parameter to its first value. A route that needs every value rebuilds
     * Parameters from parameterMap instead.
     */
    @JvmStatic fun queryParameters(request: XapiServerRequest): Map<String, String> = request.parameterMap.mapValues { it.value.first() }

    /** The request body as a document. */
    @JvmStatic fun bodyContent(request: XapiServerRequest): XapiDocumentBody = request.body
}

/** Turns a loaded state into a response: no data gives 404 (or 304), an error its status. */
fun interface Responder { fun respond(data: Any?, metadata: ResponseMetadata): Response }

object LoadResultResponses {
    /**
     * A DataErrorResult whose error is an ApiException answers with that exception's code; any
     * other error answers 500. For example, code 403 maps to FORBIDDEN, and a code that
     * Response.Status.lookup does not know returns null, which also falls back to INTERNAL_ERROR.
     */
    @JvmStatic fun respond(result: ViewModelScope<*>, responder: Responder): Response = when (result) {
        is DataReadyState<*> -> responder.respond(result.data, result.metaInfo)
        is NoDataState -> if (result.state == FeedStatus.NOT_MODIFIED) status(Response.Status.NOT_MODIFIED) else status(Response.Status.NOT_FOUND)
        is DataErrorResult -> NanoHTTPD.newFixedLengthResponse(Response.Status.lookup((result.error as? ApiException)?.responseCode ?: 500)
            ?: Response.Status.INTERNAL_ERROR, "text/plain", result.error.message)
        else -> status(Response.Status.NOT_FOUND)
    }
    /**
     * Gives an empty text/plain body, so a 304 or 404 carries nothing but the status.
     */
    private fun status(status: Response.Status) = NanoHTTPD.newFixedLengthResponse(status, "text/plain", "")
}

/** A list of ids as JSON. */
class ProfileIdsResponder(private val json: Json, private val serializer: KSerializer<List<String>>, @Suppress("UNUSED_PARAMETER") arg: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) : Responder {
    /**
     * The data must be a List<String>; anything else fails the cast with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun respond(data: Any?, metadata: ResponseMetadata): Response =
        NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json", json.encodeToString(serializer, data as List<String>))
}

/** A document with its own content type and Last-Modified. */
class DocumentResponder(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") arg: Any?, @Suppress("UNUSED_PARAMETER") mask: Byte) : Responder {
    /**
     * The body is the stored bytes as they are, so the reply's Content-Type is the one the
     * document was saved with, not JSON.
     */
    override fun respond(data: Any?, metadata: ResponseMetadata): Response {
        val doc = data as XapiDocumentBody
        // The response has a fixed length equal to the content's byte count, and the bytes are
        // streamed from memory.
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, doc.contentType, doc.content.inputStream(), doc.content.size.toLong())
            .apply { addHeader("Last-Modified", GMTDate(doc.lastModified).toHttpDate()) }
    }
}

/**
 * Delegates all serialization to ListSerializer over the given element serializer; the kind byte
 * plays no part.
 */
class ListCodec(element: KSerializer<String>, @Suppress("UNUSED_PARAMETER") kind: Byte) : KSerializer<List<String>> by ListSerializer(element)
object StringSerializers { val instance = String.serializer() }

object ResponseHooks {
    /** CORS headers that echo the request (CorsKt). */
    @JvmStatic fun installHook(request: XapiServerRequest, response: Response) =
        CorsKt.applyCorsHeaders(CorsRequest(request.session.headers), ApplicationCall(response))
}

object ResponseObservers {
    /**
     * Logs one debug line per reply, with method, URI and status, under the XapiServer tag.
     */
    @JvmStatic fun onResponse(request: XapiServerRequest, response: Response) =
        Napier.d("${request.session.method} ${request.session.uri} -> ${response.status}", tag = "XapiServer")
}

/** The activity-profile resource of one account, as the local server serves it (ServiceCall). */
interface ServiceCall {
    suspend fun listIds(query: Any?, options: QueryOptions): ViewModelScope<List<String>>
    suspend fun getDocument(profile: ActivityRef, options: QueryOptions): ViewModelScope<XapiDocumentBody>
    suspend fun postDocument(profile: ActivityRef, content: XapiDocumentBody)
    suspend fun putDocument(profile: ActivityRef, content: XapiDocumentBody)
    suspend fun deleteDocument(profile: ActivityRef)
}

/** The school can't be reached, or answers an error: the local store answers instead. */
private fun schoolUnavailable(e: Exception) = e is java.io.IOException || e is HttpStatusException

/**
 * Local first: writes go to the school database and the xAPI write queue; a read takes the local copy, then the school's
 * (ProfileFetcher), which is stored when newer, as ActivityStateSync does; a school that can't be reached or answers an
 * error leaves the local copy.
 */
class LocalActivityProfiles(val docs: LocalXapiDocuments, val queue: XapiWriteQueue, val school: ProfileApi<ActivityQuery>) : ServiceCall {
    /**
     * The query must be an ActivityQuery, or the cast throws. The options are not used, and the
     * result is always DataReadyState, even when no ids match.
     */
    override suspend fun listIds(query: Any?, options: QueryOptions): ViewModelScope<List<String>> =
        (query as ActivityQuery).let { DataReadyState(docs.ids(listOf("activityId" to it.activityId), it.since)) }
    @Suppress("UNCHECKED_CAST")
    override suspend fun getDocument(profile: ActivityRef, options: QueryOptions): ViewModelScope<XapiDocumentBody> {
        // Stays NOT_FOUND if observe never calls back. When observe emits more than once, the last
        // emission wins.
        var remote: ViewModelScope<XapiDocumentBody> = NoDataState(FeedStatus.NOT_FOUND)
        // Only IOException or HttpStatusException from the school falls back to the local copy;
        // any other exception propagates to serve.
        try { school.observe(profile) { remote = it as ViewModelScope<XapiDocumentBody> } }
        catch (e: Exception) { if (!schoolUnavailable(e)) throw e; return docs.fetch(profile, options) }
        // read once the school has answered, so a local write made meanwhile is not replaced by an older school copy
        val local = docs.fetch(profile, options)
        // When unsyncedChange finds nothing to store, the local copy fetched above answers as it
        // is.
        val change = unsyncedChange(remote, local) ?: return local
        // The save comes before the fetch, so the reply is the stored row with the request's
        // options, such as its conditional headers, applied to it.
        docs.save(profile, change.first)
        return docs.fetch(profile, options)
    }
    /**
     * The local write comes first, so if it throws, nothing is queued. A queued operation always
     * follows a change already in the local store.
     */
    override suspend fun postDocument(profile: ActivityRef, content: XapiDocumentBody) { docs.post(profile, content); queued(profile, OperationMethod.POST) }
    override suspend fun putDocument(profile: ActivityRef, content: XapiDocumentBody) { docs.put(profile, content); queued(profile, OperationMethod.PUT) }
    override suspend fun deleteDocument(profile: ActivityRef) { docs.delete(profile); queued(profile, OperationMethod.DELETE) }
    /**
     * The queue key is the profile's parameters as a query string, so the queued operation can
     * later name the same document to the school.
     */
    private suspend fun queued(profile: ActivityRef, method: OperationMethod) =
        queue.enqueue(listOf(PendingOperation(method, target = OperationTarget.ACTIVITY_PROFILE, key = profile.toParameters().toQueryString())))
}

/** The signed-in account of a request. */
class AccountGuid(val guid: String)
/**
 * Pairs the account guid with the Koin scope that holds that account's services.
 */
class AccountPrincipal(val guid: String, val scope: Scope)
class AccountContext(val scope: Scope) {
    /**
     * The guid is derived from the scope's id by accountGuidOf, so each account's scope must be
     * created under an id it can read.
     */
    fun principal() = AccountPrincipal(accountGuidOf(scope.id), scope)
}

/** Authenticates a request's Authorization header for a school. */
interface HeaderAuthenticator { suspend fun authenticate(school: NamedText, s: String?): Any? }

/**
 * An invalid Base64 string makes the JDK decoder throw IllegalArgumentException, which serve
 * answers with 400.
 */
object Base64Decoding { @JvmStatic fun decode(text: String): ByteArray = java.util.Base64.getDecoder().decode(text) }

/** A session that the app opened for a learning app: Basic credentials "personUidNum:sessionId". */
@Entity
data class LocalSessionEntity(@PrimaryKey val lsPersonUidNum: Long, val lsSessionId: String, val lsAccountGuid: String) {
    /**
     * Read-only aliases for the stored columns.
     */
    val sessionId get() = lsSessionId
    val accountGuid get() = lsAccountGuid
}

@Dao
abstract class LocalSessionDao(val db: RoomDatabase) {
    /**
     * The upsert replaces any row with the same lsPersonUidNum, so a person has at most one stored
     * session.
     */
    @Upsert abstract suspend fun upsert(session: LocalSessionEntity)
}

object RoomQueries {
    /**
     * Delegates to Room's helper, which runs the block on a database connection with the given
     * read-only and transaction flags.
     */
    suspend fun <R> performSuspending(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        androidx.room.util.performSuspending(db, readOnly, inTransaction, block)
}

/** Finds a person's session. */
class SessionQuery(@Suppress("UNUSED_PARAMETER") kind: Byte, private val personUidNum: Long) : (SQLiteConnection) -> LocalSessionEntity? {
    override fun invoke(connection: SQLiteConnection): LocalSessionEntity? =
        connection.prepare("SELECT lsSessionId, lsAccountGuid FROM LocalSessionEntity WHERE lsPersonUidNum = ?").use {
            // SQLite binds by 1-based index, while columns are read by 0-based index below, in the
            // SELECT's order: 0 is lsSessionId and 1 is lsAccountGuid.
            it.bindLong(1, personUidNum)
            // When step() finds no row, the person has no session and the result is null.
            if (it.step()) LocalSessionEntity(personUidNum, it.getText(0), it.getText(1)) else null
        }
}

/** Resolves a request to the activity-profile resource of the account its Basic credentials name. */
class XapiServiceHandler(private val authenticator: HeaderAuthenticator, private val school: () -> Url) {
    /**
     * The authenticator is given the school URL as it is now, since the lambda runs on every
     * request, along with the raw Authorization header. Its result is then cast to
     * AccountPrincipal.
     */
    suspend fun resolve(request: XapiServerRequest) =
        XapiServiceRequest(authenticator.authenticate(NamedText(school()), request.session.headers["authorization"]) as AccountPrincipal)
}
class XapiServiceRequest(val principal: AccountPrincipal) {
    /**
     * Each call asks the account's Koin scope for LocalActivityProfiles, so the documents, queue
     * and school client are all that account's own.
     */
    fun service(): ServiceCall = principal.scope.get<LocalActivityProfiles>()
}

/** The activity-profile route of the local server (the request-handling role of the merged base). */
class XapiActivityProfileRoute(json: Json, handler: XapiServiceHandler) : XapiRequestRouter(json, handler) {
    /**
     * The query is built from the first value of each query parameter.
     */
    override fun readBody(request: XapiServerRequest): Any? = RequestExtensions.queryParameters(request).let {
        // A missing activityId answers 400. since is optional ISO-8601, and a malformed one throws
        // an IllegalArgumentException, which serve answers with 400.
        ActivityQuery(it["activityId"] ?: throw BadRequestException("activityId is required", 400, null), it["since"]?.let { s -> kotlinx.datetime.Instant.parse(s) })
    }
}

/**
 * The `activities/state` and `agents/profile` routes: each request hands on to the account's
 * local-first ActivityStateSync or AgentProfileSync (its Basic credentials name the account), as the
 * activity-profile route hands on to LocalActivityProfiles. GET without the document id lists the ids;
 * a GET that can't reach the school (offline), or that the school answers with an error, answers from the local store alone.
 */
class XapiDocumentRoutes(private val json: JsonSerializer, private val handler: XapiServiceHandler) {
    suspend fun dispatch(request: XapiServerRequest, state: Boolean): Response {
        // Authentication runs before any parameter is read, so a bad request from an unknown
        // account fails on the credentials first.
        val scope = handler.resolve(request).principal.scope
        // Rebuilt as ktor Parameters so that every value of a repeated parameter stays available
        // to StateRefParser.
        val params = io.ktor.http.Parameters.build { request.parameterMap.forEach { (k, v) -> appendAll(k, v) } }
        // Each required parameter is read only when the chosen branch needs it, so a listing
        // without a document id is not refused.
        fun param(name: String) = params[name] ?: throw BadRequestException("$name is required", 400, null)
        val since = params["since"]?.let { kotlinx.datetime.Instant.parse(it) }
        // Only the conditional headers (if-modified-since, if-none-match) go on to the store,
        // which may answer NOT_MODIFIED, sent as 304.
        val options = QueryOptions(request.session.headers.filterKeys { it == "if-modified-since" || it == "if-none-match" })
        // Maps the method code to the route code used below: 1 lists or reads, 2 posts, 3 puts and
        // 4 deletes, with -1 for no method.
        val method = if (request.method == 0) -1 else RouteTable.table[request.method - 1]
        // The three actions are set up for the state or profile store, so the code after them does
        // not care which store it has.
        val ids: suspend () -> List<String>
        val doc: suspend () -> ViewModelScope<XapiDocumentBody>
        val write: suspend (Int) -> Unit
        if (state) {
            val store = scope.get<ActivityStateSync>()
            // Lazy, because a GET that lists ids has no stateId and must not parse a key it lacks.
            val key by lazy { StateRefParser.parse(params, json) }
            // Listing calls the sync store directly, with no offline fallback.
            ids = { store.query(StateQuery(param("activityId"), json.decode(XapiAgent.serializer(), param("agent")), params["registration"], since), options) }
            // If the school is unavailable, the state is read from the local StateFlows store
            // instead.
            doc = { offline({ store.fetch(key, options) }) { scope.get<StateFlows>().states.value.fetch(key, options) } }
            // The body is read only for POST (2) or PUT (3); DELETE (4) never touches it.
            write = { m -> if (m == 4) store.delete(key) else RequestExtensions.bodyContent(request).let { if (m == 2) store.post(key, it) else store.put(key, it) } }
        } else {
            val store = scope.get<AgentProfileSync>()
            val key by lazy { ProfileRef(json.decode(AgentRef.serializer(), param("agent")), param("profileId")) }
            ids = { store.dispatchResult(AgentProfileQuery(json.decode(XapiAgent.serializer(), param("agent")), since), options) }
            doc = { offline({ store.dispatchFlow(key, options) }) { scope.get<StateFlows>().profiles.value.fetch(key, options) } }
            // Same dispatch as for state: 4 deletes, 2 posts the body, and anything else puts it.
            write = { m -> if (m == 4) store.dispatchSingle(key) else RequestExtensions.bodyContent(request).let { if (m == 2) store.dispatchRecords(key, it) else store.dispatchBatch(key, it) } }
        }
        val response = when (method) {
            // For a GET, which id parameter decides between listing and reading depends on the
            // route: stateId for state and profileId for profiles. For example, GET
            // activities/state?activityId=a&agent={...} with no stateId answers a JSON array of
            // ids.
            1 -> if (params[if (state) "stateId" else "profileId"] == null) NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json",
                json.encode(ListSerializer(String.serializer()), ids())) else LoadResultResponses.respond(doc(), DocumentResponder(2, null, 0))
            // A write answers with no body once the store call returns, and any exception from the
            // store goes up to serve.
            2, 3, 4 -> { write(method); EmptyResponse.create() }
            else -> MethodNotAllowed.make("text/plain", 17, "Method not allowed")
        }
        // CORS headers are added here and again in serve, so the reply carries them whichever way
        // it leaves.
        ResponseHooks.installHook(request, response)
        ResponseObservers.onResponse(request, response)
        return response
    }

    /**
     * The `statements` route: PUT (one statement, its id the `statementId` parameter) and POST (one or a list) store
     * through the account's XapiStatementStore, whose checks answer (400, 403), and which queues what it stores; GET
     * queries it (one statement by `statementId`/`voidedStatementId`, else a StatementResult).
     */
    @OptIn(kotlin.uuid.ExperimentalUuidApi::class)
    suspend fun statements(request: XapiServerRequest): Response {
        // The statement store comes from the authenticated account's scope.
        val store = handler.resolve(request).principal.scope.get<XapiStatementStore>()
        val params = RequestExtensions.queryParameters(request)
        val list = ListSerializer(HttpStatement.serializer())
        fun json(text: String) = NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json", text)
        // Maps the method code as dispatch does; only 1 (GET), 2 (POST) and 3 (PUT) are served
        // here.
        val method = if (request.method == 0) -1 else RouteTable.table[request.method - 1]
        val response = when (method) {
            1 -> {
                // A malformed UUID or instant throws IllegalArgumentException, which serve answers
                // with 400.
                fun uuid(name: String) = params[name]?.let { kotlin.uuid.Uuid.parse(it) }
                fun instant(name: String) = params[name]?.let { kotlinx.datetime.Instant.parse(it) }
                // A non-numeric limit throws NumberFormatException, and 0 or a negative limit
                // means none. format is matched to MatchMode after upper-casing, so "exact"
                // selects EXACT, and an unknown name throws and answers 400.
                val query = StatementQuery(uuid("statementId"), uuid("voidedStatementId"), params["agent"]?.let { this.json.decode(ActorSerializer, it) },
                    params["verb"], params["activity"], uuid("registration"), params["related_activities"] == "true", params["related_agents"] == "true",
                    instant("since"), instant("until"), params["limit"]?.toInt()?.takeIf { it > 0 }, params["format"]?.let { MatchMode.valueOf(it.uppercase()) },
                    params["ascending"] == "true")
                // A result with no data fails here.
                val found = store.load(query, QueryOptions()).dataOrNull()!!.statements
                // With no id the reply is a StatementResult object whose more is an empty string,
                // so there is never a next page.
                if (query.statementId == null && query.voidedStatementId == null) json(kotlinx.serialization.json.JsonObject(mapOf(
                    "statements" to this.json.real.encodeToJsonElement(list, found), "more" to kotlinx.serialization.json.JsonPrimitive(""))).toString())
                else found.firstOrNull()?.let { json(this.json.encode(HttpStatement.serializer(), it)) }
                    ?: NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "")
            }
            2, 3 -> {
                // Malformed JSON throws a SerializationException, which is an
                // IllegalArgumentException, so serve answers with 400.
                val body = this.json.real.parseToJsonElement(RequestExtensions.bodyContent(request).text)
                // A JSON array is decoded as many statements, and anything else as one.
                val sent = if (body is kotlinx.serialization.json.JsonArray) this.json.real.decodeFromJsonElement(list, body)
                    else listOf(this.json.real.decodeFromJsonElement(HttpStatement.serializer(), body))
                // PUT requires statementId and stamps that id on every statement sent, so the
                // statement's own id, if any, is replaced.
                val id = if (method == 3) kotlin.uuid.Uuid.parse(params["statementId"] ?: throw BadRequestException("statementId is required", 400, null)) else null
                // A save error's code comes from XapiException, so checks can answer 400 or 403. A
                // POST answers the stored ids as a JSON array of strings, and a PUT answers with
                // no body.
                when (val saved = store.save(if (id != null) sent.map { it.copy(id = id) } else sent)) {
                    is DataErrorResult -> NanoHTTPD.newFixedLengthResponse(Response.Status.lookup((saved.error as? XapiException)?.responseCode ?: 500)
                        ?: Response.Status.INTERNAL_ERROR, "text/plain", saved.error.message)
                    else -> if (id != null) EmptyResponse.create()
                        else json(kotlinx.serialization.json.JsonArray((saved.dataOrNull() as List<*>).map { kotlinx.serialization.json.JsonPrimitive(it.toString()) }).toString())
                }
            }
            else -> MethodNotAllowed.make("text/plain", 17, "Method not allowed")
        }
        // This route adds no CORS headers itself; serve adds them to every reply.
        ResponseObservers.onResponse(request, response)
        return response
    }

    /** The school's copy when it can be had: a school that can't be reached or answers an error leaves the local store's. */
    private suspend fun <T> offline(block: suspend () -> T, local: suspend () -> T): T =
        try { block() } catch (e: Exception) {
            // Only an IOException or HttpStatusException switches to the local store; any other
            // failure propagates.
            if (!schoolUnavailable(e)) throw e
            // The fallback's own exceptions are not caught here and go up to serve.
            Napier.d("school unreachable, answering from the local store: $e", tag = "XapiServer"); local()
        }
}

/**
 * The local xAPI server: nanohttpd on 127.0.0.1 serving `statements`, `activities/profile`, `activities/state` and
 * `agents/profile`; errors answer with their status (bad parameters or JSON 400). A CORS preflight (OPTIONS, no
 * credentials) is answered before any route authenticates; every reply carries the CORS headers. A refused request's
 * body is read too, so the next request on the connection starts where it should.
 */
class LocalXapiServer(port: Int, private val route: XapiActivityProfileRoute, private val documents: XapiDocumentRoutes) : LocalServer("127.0.0.1", port) {
    /**
     * The port actually bound, which is the one clients must use when the server was created with
     * port 0 and the OS chose one.
     */
    val boundPort get() = serverSocket.localPort

    /**
     * runBlocking bridges NanoHTTPD's blocking serve to the suspending routes, holding that
     * request's worker thread until the reply is built.
     */
    override fun serve(session: IHTTPSession): Response = runBlocking {
        // Trailing slashes are trimmed so that /statements/ matches like /statements. Matching by
        // suffix lets the routes sit under any prefix.
        val path = session.uri.trimEnd('/')
        val request = XapiServerRequest(session)
        try {
            when {
                // The preflight is answered before any route runs, because it carries no
                // credentials to authenticate.
                session.method == NanoHTTPD.Method.OPTIONS -> EmptyResponse.create()
                path.endsWith("statements") -> documents.statements(request)
                path.endsWith("activities/state") -> documents.dispatch(request, true)
                path.endsWith("agents/profile") -> documents.dispatch(request, false)
                // Any path matching no route gets 404; only activities/profile reaches the
                // activity-profile route.
                !path.endsWith("activities/profile") -> newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not found")
                else -> route.dispatchRequest(request)
            }
        } catch (e: ApiException) {
            // An ApiException answers with its own code, or 500 when that code is not a known
            // status.
            newFixedLengthResponse(Response.Status.lookup(e.responseCode) ?: Response.Status.INTERNAL_ERROR, "text/plain", e.message)
        } catch (e: IllegalArgumentException) {
            // IllegalArgumentException covers the parse failures above (numbers, UUIDs, instants,
            // JSON, Base64, enum names), so they all answer 400.
            newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", e.message)
        }.also { ResponseHooks.installHook(request, it); request.body }
    }

    /** A reply without a body (204, 304) gets no gzip stream either, which a client would read as the next reply. */
    override fun useGzipWhenAccepted(r: Response) =
        r.status != Response.Status.NO_CONTENT && r.status != Response.Status.NOT_MODIFIED && super.useGzipWhenAccepted(r)
}
