/*
 * Sends activity profile requests to one path resolved against a base that fetchFunction returns
 * on every call. Each ProfileApi override except observeList casts its request to ActivityRequest,
 * so another request type throws ClassCastException, and hands it to a worker method. The delete,
 * put and patch paths build a RequestBuilder, apply the endpoint and the shared scope defaults,
 * write the body for put and patch, then execute and check the response. The two observe paths
 * pass the endpoint and a CollectingHandler wrapping the collector to shared paged or typed
 * request helpers and return their result.
 */
package unnamed

import kotlin.reflect.typeOf

/**
 * Sends requests to the "activities/profile" endpoint.
 */
class ProfileFetcher(
    val fetchFunction: SuspendCall<Endpoint>,
    val context: ApiClient,
    val scope: RequestDefaults,
) : ProfileApi<ActivityQuery> {

    override suspend fun delete(request: ApiRequest) {
        collectActivities(request as ActivityRequest)
    }

    override suspend fun patch(request: ApiRequest, body: ProfileBody) {
        collectFlow(request as ActivityRequest, body)
    }

    override suspend fun put(request: ApiRequest, body: ProfileBody) {
        collectFlowWithScope(request as ActivityRequest, body)
    }

    override suspend fun observe(request: ApiRequest, collector: ResponseCollector): Any? {
        return collectMapped(request as ActivityRequest, collector)
    }

    /**
     * The query already has the right type, so no cast happens here.
     */
    override suspend fun observeList(query: ActivityQuery, collector: ResponseCollector): Any? {
        return collectList(query, collector)
    }

    /**
     * Issues a DELETE with no body; the method goes to the builder both through applyMethod and by
     * assigning builder.method.
     */
    suspend fun collectActivities(query: ActivityRequest) {
        val client = context
        val endpoint = fetchProfile(query)
        val builder = RequestBuilder()
        val method = RequestMethod.Delete
        builder.applyMethod(method)
        applyEndpoint(builder.url, endpoint)
        applyDefaults(builder, scope)
        builder.method = method
        val response = PreparedRequest(builder, client).execute()
        checkResponse(response)
    }

    suspend fun collectMapped(query: ActivityRequest, collector: ResponseCollector): Any? {
        val client = context
        val endpoint = fetchProfile(query)
        val mapper = ResponseMapper(2, null, 3.toByte())
        // The handler's byte tag is 0 here and 1 in collectList, the only difference between the
        // two handlers this class builds.
        val handler = CollectingHandler(this, collector, 0.toByte())
        return pagedRequest(client, endpoint, null, mapper, handler)
    }

    suspend fun collectList(query: ActivityQuery, collector: ResponseCollector): Any? {
        val client = context
        val endpoint = fetchActivityProfile(query)
        val handler = CollectingHandler(this, collector, 1.toByte())
        // The response body is read as a list of strings
        val listType = try {
            // If building the reflected List<String> type throws, the type falls back to null and
            // BodyType carries only the List class.
            typeOf<List<String>>()
        } catch (e: Throwable) {
            null
        }
        val bodyType = BodyType(List::class, listType)
        return typedRequest(client, endpoint, bodyType, null, handler)
    }

    /**
     * Issues a PUT, and collectFlow is the same with PATCH; the body is written after the
     * defaults, and prepareRequest gets the method separately.
     */
    suspend fun collectFlowWithScope(query: ActivityRequest, body: ProfileBody) {
        val client = context
        val endpoint = fetchProfile(query)
        val builder = RequestBuilder()
        builder.applyMethod(RequestMethod.Put)
        applyEndpoint(builder.url, endpoint)
        applyDefaults(builder, scope)
        writeBody(builder, body)
        val response = prepareRequest(builder, RequestMethod.Put, builder, client).execute()
        checkResponse(response)
    }

    suspend fun collectFlow(query: ActivityRequest, body: ProfileBody) {
        val client = context
        val endpoint = fetchProfile(query)
        val builder = RequestBuilder()
        builder.applyMethod(RequestMethod.Patch)
        applyEndpoint(builder.url, endpoint)
        applyDefaults(builder, scope)
        writeBody(builder, body)
        val response = prepareRequest(builder, RequestMethod.Patch, builder, client).execute()
        checkResponse(response)
    }

    /**
     * Builds the profile endpoint with the activity id and the optional "since" parameter.
     */
    suspend fun fetchActivityProfile(query: ActivityQuery): Endpoint {
        // The base is fetched anew on each call, so every request resolves against what
        // fetchFunction returns at that moment.
        val base = fetchFunction.invoke()
        val builder = endpointBuilderOf(resolvePath(base, "activities/profile"))
        val parameters = builder.parameters
        val queryParameters = ParameterBuilder(4.toByte())
        queryParameters.append("activityId", query.activityId)
        val since = query.since
        // since becomes text only when present; a null is handed to appendOptional as it is.
        appendOptional(queryParameters, "since", since?.toString())
        // The built parameters are appended onto the endpoint's own parameter builder, which is
        // cast to ParameterBuilder first.
        appendAll(parameters.builder as ParameterBuilder, queryParameters.build())
        return builder.build()
    }

    /**
     * Builds the profile endpoint with the parameters of the given request.
     */
    suspend fun fetchProfile(query: ActivityRequest): Endpoint {
        val base = fetchFunction.invoke()
        val builder = endpointBuilderOf(resolvePath(base, "activities/profile"))
        val parameters = builder.parameters
        // The parameters come from the request itself instead of being assembled here.
        appendAll(parameters.builder as ParameterBuilder, query.toParameters())
        return builder.build()
    }
}
