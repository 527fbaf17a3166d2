/*
 * Serves as a shared base whose two untyped fields, state and context, are filled differently by
 * each constructor. They are read back by casting in the methods that belong to that constructor's
 * layout, so calling a method on an instance built another way fails with ClassCastException. The
 * features it covers are menu-item wrapping, broadcast receiver registration through ServiceState,
 * a two-slot range array, flag readiness, stored text, presenter lookups, and dispatch of
 * activity-profile document requests to a resolved service. Many open members throw
 * UnsupportedOperationException until a subclass overrides them.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.view.MenuItem
import fi.iki.elonen.NanoHTTPD.Response
import kotlinx.serialization.json.Json

abstract class XapiRequestRouter {

    @JvmField
    var state: Any? = null

    @JvmField
    var context: Any? = null

    /**
     * Kind 5 puts a RouterState in state and initial values in context. Every other kind gets the
     * two-slot IntArray that setRange writes into.
     */
    constructor(kind: Byte) {
        when (kind.toInt()) {
            5 -> {
                context = InitialValues.of(1)
                state = RouterState()
            }
            else -> state = IntArray(2)
        }
    }

    /**
     * This is the layout dispatchRequest expects: context resolves requests, and state is the Json
     * used to encode id lists.
     */
    constructor(json: Json, handler: XapiServiceHandler) {
        context = handler
        state = json
    }

    constructor(context: Context) {
        this.context = context
    }

    /**
     * This is the layout isReady expects: both fields become flags bound to this router.
     */
    constructor(config: DebugLayoutFlags) {
        context = Flag(this, 0.toByte())
        state = Flag2(this, config)
    }

    constructor(owner: TextOwner, text: String) {
        context = owner
        state = text
    }

    constructor(scope: PresenterScope, owner: AnyOwner) {
        state = scope
        context = owner
    }

    /**
     * This is the layout the receiver methods expect; context stays null until a receiver is
     * registered.
     */
    constructor(serviceState: ServiceState) {
        state = serviceState
    }

    /**
     * Only MenuItemWrapper items are wrapped. Each one gets a single MenuItemAdapter, cached in a
     * MenuItemMap that is created in state on first use, so repeated calls return the same
     * adapter. context must be a Context.
     */
    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is MenuItemWrapper) {
            var map = state as MenuItemMap?
            if (map == null) {
                map = MenuItemMap(0)
                state = map
            }
            var wrapped = map.get(item) as MenuItem?
            if (wrapped == null) {
                wrapped = MenuItemAdapter(context as Context, item)
                (state as MenuItemMap).put(item, wrapped)
            }
            return wrapped
        }
        return item
    }

    open fun createFilter(): IntentFilter = throw UnsupportedOperationException("createFilter")

    /**
     * context holds the registered ReceiverHolder. An IllegalArgumentException from unregistering
     * is ignored, and context is cleared either way, so a second call does nothing.
     */
    fun unregisterReceiver() {
        context?.also {
            try {
                (state as ServiceState).appContext.unregisterReceiver(it as ReceiverHolder)
            }catch(e: IllegalArgumentException) {}

            context = null
        }
    }

    /**
     * Unregisters first, so calling it again replaces the earlier registration. A filter with no
     * actions leaves nothing registered.
     */
    fun receiver(){
        unregisterReceiver()

        val filter = createFilter()
        if(filter.countActions() == 0)
            return

        // After unregisterReceiver, context is null unless createFilter set it, so a new
        // ReceiverHolder is built and kept for the next unregister.
        val receiver = context ?: ReceiverHolder(this, 0.toByte()).also { context = it }

        (state as ServiceState).appContext.registerReceiver(
            receiver as ReceiverHolder,
            filter
        )
    }

    open fun onStart() {}

    open fun onStateChanged(change: StateChange) {}

    open fun onResume() {}

    open fun onDetach() {}

    open fun onFinish() {}

    open fun onEvent(event: androidx.activity.BackEventCompat) {}

    open fun update(): Unit = throw UnsupportedOperationException("update")

    open fun getCount(): Int = throw UnsupportedOperationException("getCount")

    open fun computeRange(position: Int): IntArray? = throw UnsupportedOperationException("computeRange")

    open fun computeIndexes(position: Int): IntArray? = throw UnsupportedOperationException("computeIndexes")

    open fun setListener(listener: ListenerCallback): Unit = throw UnsupportedOperationException("setListener")

    open fun release(): Unit = throw UnsupportedOperationException("release")

    /**
     * Only works for the instance built from an owner and text; otherwise state is not a String.
     */
    fun getText(): String = state as String?
        ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")

    /**
     * Returns null for a negative or equal bound. For example, (2, 5) writes 2 and 5 into the
     * array and returns it, while (3, 3) or (-1, 4) return null. The same array is returned on
     * each call, so an earlier result sees later writes.
     */
    fun setRange(start: Int, end: Int): IntArray? {
        return if (start >= 0 && end >= 0 && start != end) {
            (state as IntArray).apply {
                this[0] = start
                this[1] = end
            }
        } else null
    }

    open fun getStatus(): Int = throw UnsupportedOperationException("getStatus")

    /**
     * True only when both flags created by the DebugLayoutFlags constructor are set.
     */
    fun isReady(): Boolean = (context as Flag).isSet && (state as Flag2).isSet

    @Throws(BadRequestException::class)
    open fun readBody(request: XapiServerRequest): Any? = throw UnsupportedOperationException("readBody")

    /**
     * Maps the request method through RouteTable to a case number, picks the service call for that
     * case, and passes every response, including Method not allowed, through the two hooks before
     * returning it.
     */
    open suspend fun dispatchRequest(request: XapiServerRequest): Response {
        val serviceRequest = (context as XapiServiceHandler).resolve(request)
        val type  = request.method
        // -1 when the request carries no method
        val method = if (type == 0) -1  else RouteTable.table[ExceptionFactory.ordinal(type)]
        // Case 1 without a profileId lists the stored ids, encoded as a string list with the Json
        // in state; with a profileId it returns that one document. Cases 2, 3 and 4 post, put or
        // delete the document named by activityId and profileId, and each answers with an empty
        // response. Any other value, -1 included, gets Method not allowed.
        val response: Response = when (method) {
            1 -> {
                if (hasNoProfile(request)) {
                    val service = resolveService(serviceRequest)
                    val query = readBody(request)
                    val body = QueryOptions(RequestExtensions.bodySource(request), 3)
                    val result = service.listIds(query, body)
                    LoadResultResponses.respond(
                        result,
                        ProfileIdsResponder(
                            state as Json,
                            ListCodec(StringSerializers.instance, 0.toByte()),
                            null,
                            2.toByte()
                        )
                    )
                } else {
                    val service = resolveService(serviceRequest)
                    val profile = parseIdentifiers(request)
                    val body = QueryOptions(RequestExtensions.bodySource(request), 3)
                    val result = service.getDocument(profile, body)
                    LoadResultResponses.respond(result, DocumentResponder(2, null, 0.toByte()))
                }
            }
            2 -> {
                val service = resolveService(serviceRequest)
                val profile = parseIdentifiers(request)
                val content = RequestExtensions.bodyContent(request)
                service.postDocument(profile, content)
                EmptyResponse.create()
            }
            3 -> {
                val service = resolveService(serviceRequest)
                val profile = parseIdentifiers(request)
                val content = RequestExtensions.bodyContent(request)
                service.putDocument(profile, content)
                EmptyResponse.create()
            }
            4 -> {
                val service = resolveService(serviceRequest)
                val profile = parseIdentifiers(request)
                service.deleteDocument(profile)
                EmptyResponse.create()
            }
            else -> MethodNotAllowed.make("text/plain", 17, "Method not allowed")
        }
        // Runs for whichever branch produced the response.
        ResponseHooks.installHook(request, response)
        ResponseObservers.onResponse(request, response)
        return response
    }

    fun resolveService(serviceRequest: XapiServiceRequest): ServiceCall {
        return serviceRequest.service()
    }

    @Throws(BadRequestException::class)
    fun parseIdentifiers(request: XapiServerRequest): ProfileQuery {
        val queryParameters = RequestExtensions.queryParameters(request)
        val activityId = queryParameters["activityId"]
            ?: throw BadRequestException("activityId is required", 400, null)
        val profileId = queryParameters["profileId"]
            ?: throw BadRequestException("profileId is required", 400, null)
        return ActivityProfile(activityId, profileId)
    }

    fun getPresenter(): PresenterState = (state as PresenterScope).presenter

    fun getView(): PresenterView = (state as PresenterScope).view

    /**
     * A profileId with an empty value list counts the same as no profileId, which sends the
     * request down the listing path.
     */
    fun hasNoProfile(request: XapiServerRequest): Boolean {
        val map = request.parameterMap

        val v = map["profileId"] as Collection<*>?
        return v.isNullOrEmpty()
    }

}
