// Stand-ins for Ktor 3.3.3 client-plugin hook internals under the names SuspendActionLambda uses:
// PipelineScope is io.ktor.util.pipeline.PipelineContext (proceed/proceedWith with an explicit
// continuation, as compiled code calls them, start the real suspend ones on it), ClientCall is
// HttpClientCall, CallPayload the pipeline's subject, Invoker a hook's handler (TransformInvoker the
// transform-request-body one: receiver, request, body, body type, continuation), TransformResult
// OutgoingContent, RequestOptions TypeInfo, RequestAttributes.key the body type key (Ktor's
// BodyTypeAttributeKey, see BodyTypeAttributeHolder), WrappedRequest a request builder seen as
// the HttpRequest it will send.
package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.util.AttributeKey
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.reflect.TypeInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias PipelineScope = PipelineContext<Any, Any>
typealias ClientCall = HttpClientCall
typealias CallPayload = Any
typealias Invoker = Any
typealias TransformInvoker = Function5<Any?, Any?, Any?, Any?, Any?, Any?>
typealias TransformResult = OutgoingContent
typealias RequestOptions = TypeInfo

fun PipelineContext<Any, Any>.proceed(completion: Continuation<Any?>): Any? {
    val block: suspend () -> Any? = { proceed() }
    return block.startCoroutineUninterceptedOrReturn(completion)
}

fun PipelineContext<Any, Any>.proceedWith(completion: Continuation<Any?>, subject: Any): Any? {
    val block: suspend () -> Any? = { proceedWith(subject) }
    return block.startCoroutineUninterceptedOrReturn(completion)
}

fun PipelineContext<Any, Any>.subject(): Any = subject

object RequestAttributes {
    @JvmField val key: AttributeKey<Any> = BodyTypeAttributeHolder.bodyTypeKey.real
}

class WrappedRequest(private val builder: HttpRequestBuilder) : HttpRequest {
    /**
     * A real sent HttpRequest gives the HttpClientCall it belongs to, but here reading call always
     * throws, because the request builder has not been sent yet.
     */
    override val call: HttpClientCall get() = throw IllegalStateException("The request $url has no call yet")
    override val coroutineContext get() = builder.executionContext
    override val method get() = builder.method
    override val url get() = builder.url.build()
    override val attributes get() = builder.attributes
    /**
     * A sent HttpRequest always has its OutgoingContent, but here content throws unless the
     * builder's body is already OutgoingContent.
     */
    override val content get() = builder.body as? OutgoingContent ?: throw IllegalStateException("The body of $url is not content yet")
    override val headers get() = builder.headers.build()
}
