// Stand-ins for the embedded HTTP server (nanohttpd 2.3.1) and the library parts that R8 merged into
// XapiRequestRouter's base, under the names the server files use. LocalServer IS a NanoHTTPD whose
// accept loop SocketAcceptTask runs; ClientHandler hands each connection on to NanoHTTPD's own
// ClientHandler (which parses the request and calls serve). The menu-item cache is appcompat's
// (SupportMenuItem, SimpleArrayMap, MenuItemWrapperICS); the receiver holder is a BroadcastReceiver.
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import fi.iki.elonen.NanoHTTPD
import java.io.InputStream
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Logger

/** NanoHTTPD with its socket and executor open to the accept loop (SocketAcceptTask). */
abstract class LocalServer(@JvmField val host: String, @JvmField val port: Int) : NanoHTTPD(host, port) {
    /**
     * This is a socket of this class's own, apart from the one NanoHTTPD.start would create and
     * bind.
     */
    @JvmField val serverSocket = ServerSocket()
    @JvmField val executor: ExecutorService = Executors.newCachedThreadPool()
    private val acceptTask = SocketAcceptTask(this)

    fun startServer() {
        Thread(acceptTask, "local-http").apply { isDaemon = true }.start()
        // Waits like NanoHTTPD.start, but rethrows only an IOException payload; any other payload
        // just ends the wait.
        while (!acceptTask.done && acceptTask.payload == null) Thread.sleep(10)
        (acceptTask.payload as? java.io.IOException)?.let { throw it }
    }

    /**
     * Closes only this class's socket and executor; unlike NanoHTTPD.stop, it neither closes open
     * client connections nor joins the listener thread.
     */
    override fun stop() {
        serverSocket.close()
        executor.shutdownNow()
    }

    companion object {
        @JvmField val LOGGER: Logger = Logger.getLogger(LocalServer::class.java.name)
    }
}

/** One connection, run by NanoHTTPD's own ClientHandler. */
class ClientHandler(server: LocalServer, input: InputStream, socket: Socket) : Runnable by server.ClientHandler(input, socket)

/** The merged observer-removal task's registry and observer (LiveData and its Observer). */
open class ObserverRegistry : androidx.lifecycle.MutableLiveData<Any?>()
interface RegistryObserver : androidx.lifecycle.Observer<Any?>

typealias MenuItemWrapper = androidx.core.internal.view.SupportMenuItem
typealias MenuItemMap = androidx.collection.SimpleArrayMap<MenuItem, MenuItem>
typealias MenuItemAdapter = androidx.appcompat.view.menu.MenuItemWrapperICS

/** The delegate whose context the merged auto-night-mode receiver registers with. */
class ServiceState(@JvmField val appContext: Context)

/** The receiver registered for the merged base's filter: each broadcast runs its update(). */
class ReceiverHolder(private val owner: XapiRequestRouter, @Suppress("UNUSED_PARAMETER") kind: Byte) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = owner.update()
}

/** Initial values of the merged kind-5 state (a Compose int state). */
object InitialValues { @JvmStatic fun of(value: Int): Any = androidx.compose.runtime.mutableIntStateOf(value) }
/** The merged kind-5 state holder; nothing in the first commit reads it. */
class RouterState

/** The merged two-flag readiness check (each flag set by its owner). */
class Flag(@Suppress("UNUSED_PARAMETER") owner: Any, @Suppress("UNUSED_PARAMETER") kind: Byte) {
    @JvmField var isSet = false
    fun setEnabled(enabled: Boolean) { isSet = enabled }
}
class Flag2(@Suppress("UNUSED_PARAMETER") owner: Any, @Suppress("UNUSED_PARAMETER") config: DebugLayoutFlags) {
    @JvmField var isSet = false
    fun updateEnabled(enabled: Boolean) { isSet = enabled }
}
interface TextOwner
class PresenterScope(@JvmField val presenter: PresenterState, @JvmField val view: PresenterView)
class PresenterState
class PresenterView
interface StateChange
interface ListenerCallback

/** Method dispatch of the request handler: the server's Method enum ordinal -> 1 GET, 2 POST, 3 PUT, 4 DELETE. */
object RouteTable {
    @JvmField val table = IntArray(NanoHTTPD.Method.entries.size).also {
        it[NanoHTTPD.Method.GET.ordinal] = 1; it[NanoHTTPD.Method.POST.ordinal] = 2
        it[NanoHTTPD.Method.PUT.ordinal] = 3; it[NanoHTTPD.Method.DELETE.ordinal] = 4
    }
}

/** nanohttpd responses. */
object EmptyResponse { @JvmStatic fun create(): NanoHTTPD.Response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NO_CONTENT, "text/plain", "") }
object MethodNotAllowed {
    @JvmStatic fun make(mimeType: String, @Suppress("UNUSED_PARAMETER") mask: Int, text: String): NanoHTTPD.Response =
        NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.METHOD_NOT_ALLOWED, mimeType, text)
}

/** CORS's view of a request (its headers, names in lower case) and of the response it adds headers to. */
class CorsRequest(@JvmField val headers: Map<String, String>)
class ApplicationCall(@JvmField val response: NanoHTTPD.Response) {
    @JvmField val responseHeaders = Headers(response)
}
class Headers(private val response: NanoHTTPD.Response) { fun put(name: String, value: String) = response.addHeader(name, value) }
/** The interceptors that see each response before it is sent. */
class CorsPipeline {
    val interceptors = mutableListOf<CorsHook>()
    /**
     * Hooks are only stored; no member here runs them, unlike a Ktor pipeline, which calls its
     * interceptors when executed.
     */
    fun intercept(hook: CorsHook) { interceptors += hook }
}
/** The CORS interceptor installed for a call. */
class CorsHook(@JvmField val call: ApplicationCall, @Suppress("UNUSED_PARAMETER") kind: Byte)

/** io.ktor.http.Url as CorsKt reads it (host, port, protocol, user and password). */
class Url(@JvmField val real: io.ktor.http.Url) {
    constructor(url: String) : this(io.ktor.http.Url(url))
    @JvmField val host: String = real.host
    /**
     * Holds specifiedPort, which is 0 when the URL names no port, where Ktor's Url.port gives the
     * protocol's default instead.
     */
    @JvmField val port: Int = real.specifiedPort
    @JvmField val protocol = URLProtocol(real.protocol)
    @JvmField val userDelegate: Lazy<String?> = lazy { real.user }
    @JvmField val passwordDelegate: Lazy<String?> = lazy { real.password }
    override fun toString() = real.toString()
}
class URLProtocol(real: io.ktor.http.URLProtocol) {
    @JvmField val name: String = real.name
    @JvmField val defaultPort: Int = real.defaultPort
}
/** A URL builder whose build() gives the Url above. */
class UrlBuilderJ(private val real: io.ktor.http.URLBuilder) { fun build() = Url(real.build()) }

/** kotlinx.serialization's SerializationException and the polymorphic serializer's base-class name. */
class SerializationException(message: String) : kotlinx.serialization.SerializationException(message)
class PolymorphicDescriptor(private val baseClass: kotlin.reflect.KClass<*>) { fun name() = baseClass.simpleName }
object StringAppends {
    @JvmStatic fun appendAll(builder: StringBuilder, a: String, b: String, c: String, d: String) { builder.append(a).append(b).append(c).append(d) }
}

/** The merged presenter constructor's owner (any object). */
typealias AnyOwner = Any
