/*
 * Keeps agent profiles in sync, either by calling HTTP directly or by putting a local document
 * store in front of another dispatcher. The kind byte is fixed by whichever constructor runs, and
 * it decides how each method casts the untyped client, delegate and scope fields. In kind 0 these
 * fields are a base-URL supplier, a web client and an authorizer. In kind 1 they are a local
 * store, a remote dispatcher and a write queue. The dispatch overrides cast the request and
 * forward to matching methods, which branch on kind; kind 1 writes locally first, then calls the
 * remote side or queues a pending operation.
 */
package unnamed


import kotlin.reflect.typeOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Kind 0 sends the agent profile requests over HTTP.
 * Kind 1 forwards each call to [client] and [delegate] and queues the changes in [scope].
 */
class AgentProfileSync : SyncDispatcher {

    /**
     * Set only by the constructors to 0 or 1; every when on it treats any value other than 0 as
     * kind 1.
     */
    val kind: Byte
    /**
     * Typed Any because its role differs per kind; each use casts it back, so a use that does not
     * match kind throws ClassCastException.
     */
    val client: Any
    val delegate: Any
    val scope: Any
    val json: JsonSerializer

    constructor(
        client: LocalXapiDocuments,
        delegate: SyncDispatcher,
        scope: XapiWriteQueue,
        json: JsonSerializer,
    ) {
        kind = 1
        this.client = client
        this.delegate = delegate
        this.scope = scope
        this.json = json
    }

    constructor(
        client: suspend () -> ProfileResult,
        delegate: WebClient,
        json: JsonSerializer,
        scope: Authorizer,
    ) {
        kind = 0
        this.client = client
        this.delegate = delegate
        this.scope = scope
        this.json = json
    }

    /**
     * The cast to ProfileRequest throws ClassCastException for any other PostRequest subtype; the
     * other dispatch overrides cast the same way.
     */
    override suspend fun dispatchSingle(req: PostRequest): Unit = postProfile(req as ProfileRequest)

    override suspend fun dispatchBatch(
        req: PostRequest,
        batch: RecordList
    ): Unit = putRecords(req as ProfileRequest, batch)

    override suspend fun dispatchRecords(
        req: PostRequest,
        records: RecordList
    ): Unit = postRecords(req as ProfileRequest, records)

    override suspend fun dispatchFlow(
        req: PostRequest,
        config: RequestHeaders
    ): SyncSnapshot = sendWithFlow(req as ProfileRequest, config)

    /**
     * Kind 0 queries over HTTP, while kind 1 answers from the local store alone without consulting
     * the remote delegate.
     */
    override suspend fun dispatchResult(
        result: Any?,
        req: RequestHeaders
    ): List<String> = when (kind.toInt()) {
        0 -> queryList(result as AgentProfileQuery, req)
        else -> (client as LocalXapiDocuments).dispatchResult(result as AgentProfileQuery, req)
    }

    /**
     * Removes the profile: kind 0 sends an HTTP DELETE to the agent profile URL, and kind 1
     * deletes locally and then remotely.
     */
    suspend fun postProfile(
        req: ProfileRequest,
    ) {
        when (kind.toInt()) {
            0 -> {
                val http = delegate as WebClient
                val endpoint = requestAgent(req)
                val builder = RequestBuilder()
                builder.method = HttpVerb.DELETE
                takeFrom(builder.url, endpoint)
                authorize(builder, scope as Authorizer)
                builder.method = HttpVerb.DELETE
                ensureSuccess(RequestStatement(builder, http).execute())
            }
            else -> {
                (client as LocalXapiDocuments).dispatchSingle(req)
                // The local store is updated before the remote call, so a remote failure leaves
                // the local change in place and only the remote side lags.
                try {
                    (delegate as SyncDispatcher).dispatchSingle(req)
                } catch (e: Exception) {
                    // Cancellation is rethrown so that a cancelled coroutine stops instead of
                    // being recorded as a pending delete.
                    if (e is CancellationException) throw e
                    // A failed remote call is queued so the remote side receives the change later.
                    (scope as XapiWriteQueue).enqueue(
                        listOf(
                            PendingOperation(
                                method = SyncMethod.DELETE,
                                entity = SyncEntity.AGENT_PROFILE,
                                payload = encodeJson(req.toJson(json)),
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Kind 0 streams the response with authorization and caller headers applied to the builder,
     * while kind 1 reconciles the local snapshot with the remote one.
     */
    suspend fun sendWithFlow(
        env: ProfileRequest,
        request: RequestHeaders
    ): SyncSnapshot {
        when (kind.toInt()) {
            0 -> {
                val http = delegate as WebClient
                val endpoint = requestAgent(env)
                return streamRequest(http, endpoint, null, { _, _ -> }) { builder ->
                    authorize(builder, scope as Authorizer)
                    applyHeaders(builder, request)
                }
            }
            else -> {
                val store = client as LocalXapiDocuments
                val local = store.dispatchFlow(env, request)
                // The remote query uses the caller's headers with the local snapshot's cursor
                // added.
                val remote = (delegate as SyncDispatcher).dispatchFlow(env, withCursor(request, local.cursor))
                // When findChanges yields null, nothing is written, and the local entries and
                // cursor are merged with the remote snapshot as they are.
                val diff = findChanges(remote, local)
                    ?: return mergeSnapshots(local, local.cursor, local.entries, remote)
                val records = diff.records as RecordList
                // The write runs on the store's own dispatcher, and the snapshot is then read
                // again so the result reflects the newly written records.
                withContext(store.dispatcher) {
                    store.dispatchRecords(env, records)
                }
                return combineSnapshots(store.dispatchFlow(env, request), remote)
            }
        }
    }

    suspend fun queryList(
        res: AgentProfileQuery,
        request: RequestHeaders
    ): List<String> {
        // Has no kind branch and casts delegate and scope to the kind 0 types, so it works only on
        // a kind 0 instance.
        val http = delegate as WebClient
        val endpoint = fetchProfile(res)
        // If typeOf fails, runCatching yields null and the descriptor carries only the List class.
        val type = TypeDescriptor(List::class, runCatching { typeOf<List<String>>() }.getOrNull())
        return fetchTyped(http, endpoint, type, null) { builder ->
            authorize(builder, scope as Authorizer)
            applyHeaders(builder, request)
        }
    }

    suspend fun postRecords(
        envelope: ProfileRequest,
        batch: RecordList,
    ) {
        when (kind.toInt()) {
            0 -> {
                val http = delegate as WebClient
                val endpoint = requestAgent(envelope)
                val builder = RequestBuilder()
                builder.method = HttpVerb.POST
                takeFrom(builder.url, endpoint)
                authorize(builder, scope as Authorizer)
                writeBody(builder, batch)
                ensureSuccess(buildStatement(builder, HttpVerb.POST, builder, http).execute())
            }
            else -> {
                (client as LocalXapiDocuments).dispatchRecords(envelope, batch)
                // Kind 1 does not call the remote delegate here; the POST reaches the remote side
                // only through the queue.
                val outbox = scope as XapiWriteQueue
                val payload = encodeJson(envelope.toJson(json))
                // Field information is attached only when hasChanges reports changes in the batch;
                // otherwise fields stays null.
                val changed = if (hasChanges(batch)) batch else null
                val fields = if (changed == null) null else changedFields(changed, json)
                outbox.enqueue(
                    listOf(
                        PendingOperation(
                            method = SyncMethod.POST,
                            entity = SyncEntity.AGENT_PROFILE,
                            payload = payload,
                            fields = fields,
                        )
                    )
                )
            }
        }
    }

    suspend fun putRecords(
        envelope: ProfileRequest,
        batch: RecordList
    ) {
        when (kind.toInt()) {
            0 -> {
                val http = delegate as WebClient
                val endpoint = requestAgent(envelope)
                val builder = RequestBuilder()
                builder.method = HttpVerb.PUT
                takeFrom(builder.url, endpoint)
                authorize(builder, scope as Authorizer)
                writeBody(builder, batch)
                ensureSuccess(buildStatement(builder, HttpVerb.PUT, builder, http).execute())
            }
            else -> {
                (client as LocalXapiDocuments).dispatchBatch(envelope, batch)
                // As in postRecords, the PUT is queued rather than sent, but it carries no
                // changed-field list.
                val outbox = scope as XapiWriteQueue
                val payload = encodeJson(envelope.toJson(json))
                outbox.enqueue(
                    listOf(
                        PendingOperation(
                            method = SyncMethod.PUT,
                            entity = SyncEntity.AGENT_PROFILE,
                            payload = payload,
                        )
                    )
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchProfile(req: AgentProfileQuery): ProfileResult {
        // The base URL is fetched from the suspend supplier on every call, which requires a kind 0
        // instance.
        val base = (client as suspend () -> ProfileResult).invoke()
        val builder = urlBuilderOf(resolvePath(base, "agents/profile"))
        val parameters = builder.parameters
        val payload = EntryBuilder(4)
        // The query carries the agent as a JSON element and the since value as a string, or null
        // when since is absent.
        payload.put("agent", json.encodeToElement(AgentProfile.serializer(), req.profile))
        putString(payload, "since", req.since?.toString())
        appendQuery(parameters.entries as EntryBuilder, payload.build())
        return builder.build()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun requestAgent(envelope: ProfileRequest): ProfileResult {
        val base = (client as suspend () -> ProfileResult).invoke()
        val builder = urlBuilderOf(resolvePath(base, "agents/profile"))
        val parameters = builder.parameters
        // Unlike fetchProfile, the query parameters come from the JSON form of the whole request.
        appendQuery(parameters.entries as EntryBuilder, envelope.toJson(json))
        return builder.build()
    }
}
