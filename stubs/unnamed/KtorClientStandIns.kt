// Stand-ins for the Ktor client 3.3.3 (OkHttp engine) under the names the network files use: the
// client (HttpGateway, WebClient, ApiClient), URLs and their builders (ServiceUrl, Endpoint,
// ParsedUrl, UrlBuilders, UrlPaths, query-parameter builders), request builders and methods
// (RequestSpec, RequestBuilder, HttpVerb, RequestMethod), statements (PreparedCall ...) and
// responses. Each is the real Ktor type or hands its call on to it.
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.fromHttpToGmtDate
import io.ktor.client.statement.readRawBytes
import io.ktor.http.formUrlEncode
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

typealias HttpGateway = HttpClient
typealias WebClient = HttpClient
typealias ApiClient = HttpClient
typealias ServiceUrl = Url
typealias ProfileResult = Url
typealias Endpoint = Url
typealias ParsedUrl = Url
typealias UrlComposer = URLBuilder
typealias RequestSpec = HttpRequestBuilder
typealias RequestBuilder = HttpRequestBuilder
typealias PreparedCall = HttpStatement
typealias RequestStatement = HttpStatement
typealias PreparedRequest = HttpStatement
typealias WebResponse = HttpResponse
typealias SuspendCall<T> = suspend () -> T
typealias BaseUrlProvider = suspend () -> Url

val Url.urlString: String get() = toString()
val Url.value: String get() = toString()
fun Url.withPath(path: String): Url = resolvePath(this, path)

/** HTTP methods under both spellings the callers use. */
object HttpVerb {
    val Get = HttpMethod.Get; val Post = HttpMethod.Post; val Put = HttpMethod.Put
    val Patch = HttpMethod.Patch; val Delete = HttpMethod.Delete
    val GET = Get; val POST = Post; val PUT = Put; val DELETE = Delete
}
typealias RequestMethod = HttpVerb

/** The base URL with a path appended below it (a "/" between them). */
fun resolvePath(base: Url, path: String): Url = URLBuilder(base).appendPathSegments(path.split('/')).build()

object UrlBuilders {
    @JvmStatic fun fromUrl(url: Url) = URLBuilder(url)
    @JvmStatic fun from(url: String) = URLBuilder(url)
    @JvmStatic fun fromString(url: String) = URLBuilder(url)
    @JvmStatic fun parse(url: String) = URLBuilder(url)
    @JvmStatic fun takeFrom(builder: URLBuilder, url: Url) = builder.takeFrom(url)
}

fun URLBuilder.fillFrom(url: Url) = takeFrom(url)
fun takeFrom(builder: URLBuilder, url: Url) = builder.takeFrom(url)
fun applyEndpoint(builder: URLBuilder, url: Url) = builder.takeFrom(url)
fun URLBuilder.pathSegments(): List<String> = pathSegments

/** A URL builder whose parameters the callers fill through the parameter builders below. */
class UrlBuilderX(val real: URLBuilder) {
    val parameters = UrlParams(real.parameters)
    fun build() = real.build()
}
fun newUrlBuilder(url: Url) = UrlBuilderX(URLBuilder(url))
fun urlBuilderOf(url: Url) = UrlBuilderX(URLBuilder(url))
fun endpointBuilderOf(url: Url) = UrlBuilderX(URLBuilder(url))

class UrlParams(val real: ParametersBuilder) {
    /** Pairs added here are appended to the URL's parameters. */
    val values: MutableCollection<Pair<String, String>> = object : AbstractMutableCollection<Pair<String, String>>() {
        override fun add(element: Pair<String, String>): Boolean { real.append(element.first, element.second); return true }
        override val size get() = real.entries().sumOf { it.value.size }
        override fun iterator(): MutableIterator<Pair<String, String>> =
            real.entries().flatMap { e -> e.value.map { e.key to it } }.toMutableList().iterator()
    }
    val entries: Any get() = EntryBuilder(real)
    val builder: Any get() = ParameterBuilder(real)
}

/** Query parameters as a list of pairs, optional ones left out when null. */
class ParameterBuilder(private val target: ParametersBuilder?) {
    constructor() : this(null)
    constructor(@Suppress("UNUSED_PARAMETER") capacity: Byte) : this(null)
    private val pairs = ArrayList<Pair<String, String>>()
    fun append(name: String, value: String) { target?.append(name, value) ?: pairs.add(name to value) }
    fun appendIfPresent(name: String, value: Any?) { if (value != null) append(name, value.toString()) }
    fun appendTextIfPresent(name: String, value: String?) { if (value != null) append(name, value) }
    fun build(): List<Pair<String, String>> = pairs
}
typealias QueryParamsBuilder = ParameterBuilder
fun appendOptional(builder: ParameterBuilder, name: String, value: String?) = builder.appendTextIfPresent(name, value)
fun appendAll(builder: ParameterBuilder, pairs: List<Pair<String, String>>) = pairs.forEach { builder.append(it.first, it.second) }
fun List<Pair<String, String>>.toQueryString() = formUrlEncode()

/** JSON-valued query parameters (strings as their text, others as JSON). */
class EntryBuilder(private val target: ParametersBuilder?) {
    constructor(@Suppress("UNUSED_PARAMETER") capacity: Int) : this(null)
    private val map = LinkedHashMap<String, JsonElement>()
    fun put(name: String, value: JsonElement) { map[name] = value }
    fun build(): Map<String, JsonElement> = map
    fun appendTo(values: Map<String, JsonElement>) = values.forEach { (k, v) ->
        target!!.append(k, if (v is JsonPrimitive && v.isString) v.content else v.toString())
    }
}
fun putString(builder: EntryBuilder, name: String, value: String?) { if (value != null) builder.put(name, JsonPrimitive(value)) }
fun appendQuery(target: EntryBuilder, values: Map<String, JsonElement>) = target.appendTo(values)

fun HttpRequestBuilder.applyMethod(method: HttpMethod) { this.method = method }
fun HttpRequestBuilder.setMethod(method: HttpMethod) { this.method = method }

/** A statement for the builder, sent with the given method. */
fun prepareCall(builder: HttpRequestBuilder, method: HttpMethod, @Suppress("UNUSED_PARAMETER") same: HttpRequestBuilder, client: HttpClient) =
    HttpStatement(builder.apply { this.method = method }, client)
fun buildStatement(builder: HttpRequestBuilder, method: HttpMethod, same: HttpRequestBuilder, client: HttpClient) = prepareCall(builder, method, same, client)
fun prepareRequest(builder: HttpRequestBuilder, method: HttpMethod, same: HttpRequestBuilder, client: HttpClient) = prepareCall(builder, method, same, client)

/** A non-success status becomes an exception (403 a ForbiddenException). */
fun HttpResponse.requireSuccess(): HttpResponse = when {
    status.isSuccess() -> this
    status.value == 403 -> throw ForbiddenException("Forbidden: ${call.request.url}", 0)
    else -> throw HttpStatusException(status.value, call.request.url.toString())
}
fun ensureSuccess(response: HttpResponse) = response.requireSuccess()
fun checkResponse(response: HttpResponse) = response.requireSuccess()

fun HttpResponse.headers() = headers
fun HttpResponse.status() = status
fun HttpResponse.call() = call

/** The school credentials sent with each request (an Authorization header value, or none). */
class Credentials(val authorization: String?)
typealias Authorizer = Credentials
typealias RequestDefaults = Credentials

fun HttpRequestBuilder.authorize(credentials: Credentials) { credentials.authorization?.let { header("Authorization", it) } }
@JvmName("authorizeBuilder") fun authorize(builder: HttpRequestBuilder, credentials: Credentials) = builder.authorize(credentials)
fun applyDefaults(builder: HttpRequestBuilder, credentials: Credentials) = builder.authorize(credentials)

/** The load options' headers (validators such as If-Modified-Since) on the request. */
fun HttpRequestBuilder.applyOptions(options: QueryOptions) { options.headers?.forEach { (k, v) -> header(k, v) } }
fun applyHeaders(builder: HttpRequestBuilder, options: QueryOptions) = builder.applyOptions(options)

/** An xAPI document as the request body, with its own content type. */
fun HttpRequestBuilder.writeBody(document: XapiDocumentBody) {
    contentType(ContentType.parse(document.contentType))
    setBody(document.content)
}
@JvmName("writeBuilderBody") fun writeBody(builder: HttpRequestBuilder, document: XapiDocumentBody) = builder.writeBody(document)

object UrlPaths {
    @JvmStatic fun encodedPath(builder: URLBuilder) = builder.encodedPath
    @JvmStatic fun appendPathSegments(builder: URLBuilder, segments: List<String>) = builder.appendPathSegments(segments)
    @JvmStatic fun appendSegments(builder: URLBuilder, segments: List<String>) = WebResourceUtils.appendSegments(builder, segments)
    @JvmStatic fun resolve(base: NamedText, vararg path: String) = WebResourceUtils.resolveSegments(base.url, *path)
}

object HttpDates { @JvmStatic fun parse(date: String) = date.fromHttpToGmtDate().timestamp }
object ResponseBodies { @JvmStatic suspend fun readBytes(response: HttpResponse): Any = response.readRawBytes() }
object Moment { @JvmStatic fun parse(text: String) = kotlinx.datetime.Instant.parse(text) }
object StatusCode { val NOT_MODIFIED = io.ktor.http.HttpStatusCode.NotModified; val NOT_FOUND = io.ktor.http.HttpStatusCode.NotFound }
object StatusChecks { @JvmStatic fun isSuccess(status: io.ktor.http.HttpStatusCode) = status.isSuccess() }
fun io.ktor.client.call.HttpClientCall.request() = request
typealias Chromaticity = androidx.compose.ui.graphics.colorspace.WhitePoint

/** An exception that carries the HTTP status it stands for. */
interface HttpStatusError { val statusCode: Int }

/** io.ktor.util.reflect.TypeInfo (final there) under the name ResponseType: wraps the real one. */
open class ResponseType(type: kotlin.reflect.KClass<*>, kotlinType: Any?) {
    @JvmField val real = io.ktor.util.reflect.TypeInfo(type, kotlinType as kotlin.reflect.KType?)
    override fun equals(other: Any?) = other is ResponseType && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}

/** kotlinx.serialization's generated-code helper for a missing required field. */
object PluginExceptionsKt {
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @JvmStatic fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: kotlinx.serialization.descriptors.SerialDescriptor) =
        kotlinx.serialization.internal.throwMissingFieldException(seen, goldenMask, descriptor)
}
