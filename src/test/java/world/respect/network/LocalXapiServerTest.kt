package world.respect.network

import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.TypeQualifier
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AccountScope
import unnamed.ActiveAccount
import unnamed.LocalSessionEntity
import unnamed.LocalXapiServer
import unnamed.RespectWorkerFactory
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.content.XapiLaunch
import world.respect.di.SchoolScope
import world.respect.schoolserver.SchoolServer
import java.net.URLEncoder
import java.util.Base64

/** The local xAPI server the app starts: activity profiles over HTTP with CORS, behind Basic auth. */
@RunWith(RobolectricTestRunner::class)
class LocalXapiServerTest {
    /**
     * Used only to build the "s:" and "a:" scope ids in setUp; the last test swaps in a real
     * school server's URL.
     */
    private val school = "http://school.test/"
    private val http = OkHttpClient()
    private lateinit var server: LocalXapiServer

    @Before
    fun setUp() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The synchronous executor runs enqueued work on the enqueuing thread, and
        // RespectWorkerFactory builds the workers.
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
            Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(RespectWorkerFactory).build())
        val koin = GlobalContext.get()
        // Scope ids follow the pattern "s:<school url>" and "a:<person>@<school url>". Linking
        // makes lookups in the account scope fall back to the school scope.
        val schoolScope = koin.getOrCreateScope("s:$school", SchoolScope)
        koin.createScope("a:p-1@$school", TypeQualifier(AccountScope::class)).linkTo(schoolScope)
        koin.get<ActiveAccount>().scopeId = "a:p-1@$school"
        // The default credentials "42:s-1" in call name the first two values of this row. A
        // different number or secret is refused in basicAuthAcceptsOnlyTheStoredSession.
        schoolScope.get<RespectSchoolDatabase>().sessionDao().upsert(LocalSessionEntity(42, "s-1", "p-1"))
        // Fetched last, after the active account and the session exist.
        server = koin.get()
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * Default arguments are evaluated in order, so auth is built from whatever session is passed.
     * For example, session = "7:s-1" gives "Basic " plus Base64 of "7:s-1". Every request sends
     * the same Origin and Access-Control-Request-Method headers, so the CORS response headers can
     * be checked against them.
     */
    private fun call(method: String, session: String = "42:s-1", body: String? = null, auth: String = "Basic " + Base64.getEncoder().encodeToString(session.toByteArray())) = http.newCall(
        Request.Builder().url("http://127.0.0.1:${server.boundPort}/api/xapi/activities/profile?activityId=http%3A%2F%2Fact%2F1&profileId=notes")
            .header("Authorization", auth)
            .header("Origin", "http://app.example:8080")
            .header("Access-Control-Request-Method", "PUT")
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .build()).execute()

    @Test
    fun putThenGetWithCorsAndWrongMethodRefused() {
        val put = call("PUT", body = """{"n":1}""")
        // 204: the document is stored and no body is returned. The CORS headers echo the request's
        // Origin and requested method.
        assertEquals(204, put.code)
        assertEquals("http://app.example:8080", put.header("Access-Control-Allow-Origin"))
        assertEquals("PUT", put.header("Access-Control-Allow-Methods"))
        val get = call("GET")
        assertEquals(200, get.code)
        assertEquals("""{"n":1}""", get.body.string())
        // PATCH is not a method this resource takes, so the server answers 405.
        assertEquals(405, call("PATCH", body = "{}").code)
        // the refused PATCH's body was read: the next request on the connection is answered
        assertEquals(200, call("GET").code)
    }

    @Test
    fun basicAuthAcceptsOnlyTheStoredSession() {
        // The credentials are valid but no profile was stored in this test, so the answer is 404
        // rather than 403.
        assertEquals(404, call("GET").code)
        assertEquals(403, call("GET", session = "42:wrong").code)
        assertEquals(403, call("GET", session = "7:s-1").code)
        // "###" is not Base64, so decoding the header fails and the request is refused like a
        // wrong secret.
        assertEquals(403, call("GET", auth = "Basic ###").code)
        // A non-numeric session number is refused with 403 as well, not treated as a malformed
        // request.
        assertEquals(403, call("GET", session = "x:s-1").code)
    }

    @Test
    fun stateThroughTheSessionThatOpeningAnAppCreates() = runBlocking<Unit> {
        // Opening an app makes a session and puts endpoint, auth and actor in its URL; the app then keeps state (offline here)
        val launch = io.ktor.http.Url(XapiLaunch.launchUrl(GlobalContext.get(), "http://app.example/index.html"))
        // The endpoint parameter is used directly as a prefix to "activities/state". The actor
        // value is URL-encoded into the agent query parameter.
        val state = launch.parameters["endpoint"] + "activities/state?activityId=http%3A%2F%2Fact%2F1&agent=" + URLEncoder.encode(launch.parameters["actor"], "UTF-8")
        // This local call shadows the class helper: it appends query to the state URL and uses the
        // launch's auth header.
        fun call(query: String, method: String, body: String? = null) = http.newCall(Request.Builder().url(state + query)
            .header("Authorization", launch.parameters["auth"]!!).method(method, body?.toRequestBody("application/json".toMediaType())).build()).execute()
        assertEquals(204, call("&stateId=page", "PUT", """{"page":3}""").code)
        assertEquals("""{"page":3}""", call("&stateId=page", "GET").body.string())
        // Without a stateId, the GET lists the ids stored for this activity and agent as a JSON
        // array.
        assertEquals("""["page"]""", call("", "GET").body.string())
        // The agent parameter decodes to "{bad", which cannot be read as an agent, so the server
        // answers 400.
        assertEquals(400, http.newCall(Request.Builder().url(launch.parameters["endpoint"] + "activities/state?activityId=a&stateId=page&agent=%7Bbad")
            .header("Authorization", launch.parameters["auth"]!!).build()).execute().code)
    }

    @Test
    fun profileOnlyTheSchoolHoldsIsReturnedAndASchoolErrorAnswersLocally() = runBlocking<Unit> {
        // The school server as the account's school; its copy is read after the local one
        val school = SchoolServer()
        try {
            val koin = GlobalContext.get()
            val schoolScope = koin.getOrCreateScope("s:${school.url}", SchoolScope)
            koin.createScope("a:p-1@${school.url}", TypeQualifier(AccountScope::class)).linkTo(schoolScope)
            // The active account is switched to one whose school is this server, so the launch
            // below points at it.
            koin.get<ActiveAccount>().scopeId = "a:p-1@${school.url}"
            val launch = io.ktor.http.Url(XapiLaunch.launchUrl(koin, "http://app.example/index.html"))
            fun call(path: String, method: String = "GET", body: String? = null) = http.newCall(Request.Builder().url(launch.parameters["endpoint"] + path)
                .header("Authorization", launch.parameters["auth"]!!).method(method, body?.toRequestBody("application/json".toMediaType())).build()).execute()
            val profile = "activities/profile?activityId=http%3A%2F%2Fact%2F2&profileId=plan"
            // The document is put straight into the school server's store. Locally this profile is
            // never written.
            school.documents[school.docKey("activities/profile", mapOf("activityId" to "http://act/2", "profileId" to "plan"))] = """{"week":1}"""
            assertEquals("""{"week":1}""", call(profile).body.string())
            // the school answers 503: a state and the profile come from the local store
            school.failWith = 503
            val state = "activities/state?activityId=http%3A%2F%2Fact%2F1&stateId=page&agent=" + URLEncoder.encode(launch.parameters["actor"], "UTF-8")
            assertEquals(204, call(state, "PUT", """{"page":3}""").code)
            assertEquals("""{"page":3}""", call(state).body.string())
            // The school fails and this profile was never PUT locally, so it must come from the
            // copy that the first read left in the local store.
            assertEquals("""{"week":1}""", call(profile).body.string())
        } finally { school.stop() }
    }
}
