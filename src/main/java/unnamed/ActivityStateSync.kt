/*
 * Stores activity state documents either by calling the remote "activities/state" endpoint or by
 * writing to a local source and keeping remote work for later, depending on which constructor
 * built the object. Each operation switches on mode, and the three Any-typed fields are cast to
 * the types that constructor stored in them. In the local mode, delete and fetch also call the
 * remote store; put and post only enqueue. The pending-queue entries record the key as a query
 * string, so they share the format the URL builders use.
 */
package unnamed

import kotlin.reflect.typeOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Activity state store with two modes.
 *
 * Mode 0 talks to the remote "activities/state" endpoint directly over HTTP.
 * Mode 1 writes to a local [StateSource] first, and then either forwards the call
 * to a remote [StateStore] or records it in a [PendingQueue] for later upload.
 */
class ActivityStateSync : StateStore {
    /**
     * Every method treats 0 as the HTTP path and any other value as the local-plus-queue path.
     */
    val mode: Byte
    /**
     * Holds a StateSource in mode 1 and a BaseUrlProvider in mode 0, so each cast below only holds
     * in its own branch.
     */
    val source: Any
    /**
     * Holds a StateStore in mode 1 and an HttpGateway in mode 0.
     */
    val target: Any
    /**
     * Holds a PendingQueue in mode 1 and Credentials in mode 0.
     */
    val attachment: Any
    val json: JsonSerializer

    constructor(source: StateSource, target: StateStore, attachment: PendingQueue, json: JsonSerializer) {
        mode = 1
        this.source = source
        this.target = target
        this.attachment = attachment
        this.json = json
    }

    /**
     * Here json comes before the fourth argument, unlike the other constructor, so callers must
     * match this order.
     */
    constructor(source: BaseUrlProvider, target: HttpGateway, json: JsonSerializer, attachment: Credentials) {
        mode = 0
        this.source = source
        this.target = target
        this.attachment = attachment
        this.json = json
    }

    override suspend fun delete(key: StateKey) {
        when (mode.toInt()) {
            0 -> {
                val gateway = target as HttpGateway
                val url = stateUrl(key)
                val request = RequestSpec()
                val method = HttpVerb.Delete
                request.method = method
                request.url.fillFrom(url)
                request.authorize(attachment as Credentials)
                request.method = method
                PreparedCall(request, gateway).execute().requireSuccess()
            }
            else -> {
                val local = source as StateSource
                // The local delete runs first. If it throws, the remote delete is never tried and
                // nothing is queued.
                local.delete(key)
                // A failed remote delete is queued so the remote side receives it later.
                try {
                    (target as StateStore).delete(key)
                } catch (e: Exception) {
                    // Rethrowing cancellation keeps a cancelled coroutine from being recorded as a
                    // pending delete.
                    if (e is CancellationException) throw e
                    (attachment as PendingQueue).enqueue(
                        listOf(
                            PendingOperation(
                                method = OperationMethod.DELETE,
                                target = OperationTarget.STATE,
                                key = key.toParameters(json).toQueryString()
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * In mode 1 this never calls the remote store. Every put is written locally and then queued.
     */
    override suspend fun put(key: StateKey, document: StateDocument) {
        when (mode.toInt()) {
            0 -> {
                val gateway = target as HttpGateway
                val url = stateUrl(key)
                val request = RequestSpec()
                request.method = HttpVerb.Put
                request.url.fillFrom(url)
                request.authorize(attachment as Credentials)
                request.writeBody(document)
                prepareCall(request, HttpVerb.Put, request, gateway).execute().requireSuccess()
            }
            else -> {
                val local = source as StateSource
                local.put(key, document)
                val outbox = attachment as PendingQueue
                // Same key text format as the queued delete, so later uploads can rebuild the
                // request parameters.
                val keyText = key.toParameters(json).toQueryString()
                outbox.enqueue(
                    listOf(
                        PendingOperation(
                            method = OperationMethod.PUT,
                            target = OperationTarget.STATE,
                            key = keyText
                        )
                    )
                )
            }
        }
    }

    override suspend fun post(key: StateKey, document: StateDocument) {
        when (mode.toInt()) {
            0 -> {
                val gateway = target as HttpGateway
                val url = stateUrl(key)
                val request = RequestSpec()
                request.method = HttpVerb.Post
                request.url.fillFrom(url)
                request.authorize(attachment as Credentials)
                request.writeBody(document)
                prepareCall(request, HttpVerb.Post, request, gateway).execute().requireSuccess()
            }
            else -> {
                val local = source as StateSource
                local.post(key, document)
                val outbox = attachment as PendingQueue
                val keyText = key.toParameters(json).toQueryString()
                // Only documents that can be merged carry the set of fields they touch.
                val mergeable = if (document.isJsonObject()) document else null
                // A non-object document gives null fields. An object such as {"a":1,"b":2} gives
                // its top-level keys a and b.
                val fields = mergeable?.topLevelKeys(json)
                outbox.enqueue(
                    listOf(
                        PendingOperation(
                            method = OperationMethod.POST,
                            target = OperationTarget.STATE,
                            key = keyText,
                            fields = fields
                        )
                    )
                )
            }
        }
    }

    override suspend fun fetch(key: StateKey, options: QueryOptions): StateSnapshot {
        when (mode.toInt()) {
            0 -> {
                val gateway = target as HttpGateway
                val url = stateUrl(key)
                return fetchStateDocument(
                    gateway,
                    url,
                    null,
                    { _, _ -> },
                    {
                        authorize(attachment as Credentials)
                        applyOptions(options)
                    }
                )
            }
            else -> {
                val local = source as StateSource
                val localState = local.fetch(key, options)
                // The remote fetch is given the local version as its baseline, so the remote side
                // can compare against what is stored locally.
                val remoteState = (target as StateStore).fetch(key, options.withBaseline(localState.version))
                val change = unsyncedChange(remoteState, localState)
                    ?: return resolvedSnapshot(localState, localState.version, localState.document, remoteState)
                // Only the first element of the change pair is used, as the document to store
                // locally.
                val document = change.first as StateDocument
                // The save runs on the local source's own context.
                withContext(local.context) {
                    local.save(key, document)
                }
                // The local state is fetched again after the save, so the merged snapshot reflects
                // what was actually stored.
                return mergedSnapshot(local.fetch(key, options), remoteState)
            }
        }
    }

    /**
     * In mode 1, queries are answered only from the local source, with no remote call.
     */
    override suspend fun query(query: StateQuery, options: QueryOptions): QueryResult {
        return when (mode.toInt()) {
            0 -> queryRemote(query, options)
            else -> (source as StateSource).query(query, options)
        }
    }

    suspend fun queryRemote(query: StateQuery, options: QueryOptions): QueryResult {
        val gateway = target as HttpGateway
        val url = queryUrl(query)
        val configure: RequestSpec.() -> Unit = {
            authorize(attachment as Credentials)
            applyOptions(options)
        }
        // If the reflective type lookup throws, the descriptor is built with a null type argument
        // instead of failing the query.
        val listType = try {
            typeOf<List<String>>()
        } catch (e: Throwable) {
            null
        }
        return fetchStateIds(gateway, url, TypeDescriptor(List::class, listType), null, configure)
    }

    /**
     * A query with null registration and null since yields only the activityId and JSON-encoded
     * agent parameters.
     */
    suspend fun queryUrl(query: StateQuery): ServiceUrl {
        val baseUrl = (source as BaseUrlProvider).invoke()
        val builder = newUrlBuilder(baseUrl.withPath("activities/state"))
        val params = QueryParamsBuilder()
        params.append("activityId", query.activityId)
        params.append("agent", json.encode(Agent.serializer(), query.agent))
        params.appendIfPresent("registration", query.registration)
        // since is converted to text before it is added, and only when it is present.
        params.appendTextIfPresent("since", query.since?.toString())
        builder.parameters.values.addAll(params.build())
        return builder.build()
    }

    /**
     * The key's own parameters form the whole query string, so the same key always produces the
     * same state URL.
     */
    suspend fun stateUrl(key: StateKey): ServiceUrl {
        val baseUrl = (source as BaseUrlProvider).invoke()
        val builder = newUrlBuilder(baseUrl.withPath("activities/state"))
        builder.parameters.values.addAll(key.toParameters(json))
        return builder.build()
    }
}
