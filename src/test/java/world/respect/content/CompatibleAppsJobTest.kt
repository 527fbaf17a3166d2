/*
 * Covers the compatible-apps list and what happens when an app is opened: the launch URL, the
 * sign-in redirect when no account is stored, and the local xAPI endpoint handed to the app.
 * openedApp is the shared setup for the two xAPI tests. It serves one manifest, stores the
 * signed-in person in the school database, opens the app and parses the launch URL. The endpoint,
 * auth and actor query parameters from that URL are then used with OkHttp, as an external app
 * would call the local server. Posted statements are checked to read back, to reach the school
 * through the write-queue worker and to appear in the Report screen; preflight and error replies
 * are checked for CORS headers.
 */
package world.respect.content

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext
import unnamed.IriMapper
import unnamed.PersonEntity
import world.respect.datalayer.db.RespectSchoolDatabase
import world.respect.di.SchoolScope
import world.respect.node
import world.respect.schoolserver.SchoolServer
import java.time.LocalDate

/** The compatible apps list reads each app's manifest from its URL, lists the apps, and opens one (ActionLambda 23: signed in, with a local xAPI session; signed out, sign in first).
 * The opened app sends statements to the local xAPI server, and a browser's preflight is answered. */
@RunWith(RobolectricTestRunner::class)
class CompatibleAppsJobTest {
    private val server = SchoolServer()

    /**
     * The name is a language map; the list is expected to show "Maths Fun", its English value,
     * together with the plain description.
     */
    private val maths = json(
        """{"name":{"en":"Maths Fun","ne":"Ganit"},"description":"Counting games","license":"MIT",
           "learningUnits":"opds.json","defaultLaunchUri":"index.html","android":{"packageId":"org.example.maths"},
           "screenshots":[{"url":"http://127.0.0.1/s1.png","description":{"en":"Start"}}]}""")

    @After
    fun tearDown() { stopKoin(); server.stop() }

    @Test
    fun appsListedFromManifestsAndOpened() {
        server.objects["apps/maths/manifest.json"] = maths
        // This manifest has only a name, and the assertion below expects it to be left out of the
        // list.
        server.objects["apps/broken/manifest.json"] = json("""{"name":"No licence"}""")
        val app = ScreenDriver(server, listOf("apps/maths/manifest.json", "apps/broken/manifest.json"))
        app.openLink("RespectAppList")
        app.waitFor("Maths Fun")
        val texts = app.texts()
        assertTrue("texts: $texts", "Counting games" in texts && "No licence" !in texts)

        app.click("Maths Fun")
        // The launch URL is defaultLaunchUri resolved against the manifest URL with query
        // parameters added; substringBefore('?') drops them for the comparison.
        val launch = io.ktor.http.Url(app.started().data.toString())
        assertEquals("${server.url}apps/maths/index.html", launch.toString().substringBefore('?'))
        // The endpoint must be a loopback address with a port, and auth must be a Basic
        // credential.
        assertTrue(launch.parameters["endpoint"]!!.startsWith("http://127.0.0.1:") && launch.parameters["auth"]!!.startsWith("Basic "))
        // Signed out, opening the app goes to sign in instead
        app.activity.getSharedPreferences("respect_sync", 0).edit().remove("account").commit()
        app.click("Maths Fun")
        app.waitFor("Username")
        // No activity was started, so the sign-in screen took the place of the launch.
        assertEquals(null, shadowOf(app.activity).nextStartedActivity)
        app.close()
    }

    /** The opened app's launch parameters (endpoint, auth, actor), the account's person known to the school database. */
    private fun openedApp(): Pair<ScreenDriver, io.ktor.http.Url> {
        server.objects["apps/maths/manifest.json"] = maths
        val app = ScreenDriver(server, listOf("apps/maths/manifest.json"))
        // The scope id "s:" + server URL yields the same school database the app uses. Person
        // "p-1" matches the account that ScreenDriver stores.
        runBlocking { GlobalContext.get().getOrCreateScope("s:${server.url}", SchoolScope).get<RespectSchoolDatabase>().getPersonDao()
            .upsert(PersonEntity("p-1", IriMapper().hash("p-1"), 1, 1, 1, 1, "Ann", "Lee", null, 0, null, null, null, "ann", null)) }
        app.openLink("RespectAppList")
        app.click(app.waitFor("Maths Fun"))
        return app to io.ktor.http.Url(app.started().data.toString())
    }

    @Test
    fun statementsFromAnOpenedAppAreStoredQueuedAndReported() {
        val (app, launch) = openedApp()
        // Builds a statement with the launch's actor, the given verb id and a 30-minute ISO 8601
        // duration. It posts the statement to endpoint + "statements" with the launch's
        // Authorization header.
        fun post(verb: String) = OkHttpClient().newCall(Request.Builder().url(launch.parameters["endpoint"] + "statements").header("Authorization", launch.parameters["auth"]!!)
            .post("""{"actor":${launch.parameters["actor"]},"verb":{"id":"$verb"},"object":{"id":"http://app.example/lesson/1"},"result":{"duration":"PT30M"}}"""
                .toRequestBody("application/json".toMediaType())).build()).execute()
        val saved = post("http://adlnet.gov/expapi/verbs/completed")
        assertEquals(200, saved.code)
        // The reply is a JSON array with the new statement id; for example, ["abc"] leaves abc.
        val id = saved.body.string().removeSurrounding("[\"", "\"]")
        // A verb id that is not an IRI is rejected with 400.
        assertEquals(400, post("not an iri").code)
        val got = OkHttpClient().newCall(Request.Builder().url(launch.parameters["endpoint"] + "statements?statementId=$id")
            .header("Authorization", launch.parameters["auth"]!!).build()).execute()
        assertTrue(got.body.string().contains("http://adlnet.gov/expapi/verbs/completed"))
        // queued for the school like the app's own statements
        for (i in 0 until 30) { app.runWork("drain-xapi-remote-write-queue"); if (server.requests.any { it.path == "statements" }) break; app.idle(5); Thread.sleep(100) }
        assertTrue(server.requests.first { it.path == "statements" }.body.contains(id))
        // and in the report of today
        app.openLink("Report")
        val today = LocalDate.now().toString()
        // Each report field is found by its label. Start and end are both today, so the statement
        // posted today falls inside the range.
        for ((label, text) in listOf("Start" to today, "End" to today, "Title" to "Today"))
            node(app.controller, label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        app.click("Apply")
        // The 30-minute duration of the stored statement is shown as "30 min".
        app.waitFor("30 min")
        app.close()
    }

    @Test
    fun preflightFromAnOpenedAppGetsTheCorsHeaders() {
        val (app, launch) = openedApp()
        // Sends the headers of a browser preflight for a PUT with authorization and content-type,
        // but carries no Authorization header itself.
        fun call(method: String) = OkHttpClient().newCall(Request.Builder().url(launch.parameters["endpoint"] + "activities/state?activityId=http%3A%2F%2Fact%2F1")
            .header("Origin", "http://app.example:8080").header("Access-Control-Request-Method", "PUT")
            .header("Access-Control-Request-Headers", "authorization,content-type").method(method, null).build()).execute()
        val preflight = call("OPTIONS")
        // The preflight is answered with 204 and echoes the requesting origin, method and headers.
        assertEquals(204, preflight.code)
        assertEquals("http://app.example:8080", preflight.header("Access-Control-Allow-Origin"))
        assertEquals("PUT", preflight.header("Access-Control-Allow-Methods"))
        assertEquals("authorization,content-type", preflight.header("Access-Control-Allow-Headers"))
        // an error reply (no credentials) carries them too
        val refused = call("GET")
        // The GET has no credentials and is refused with 403, yet it still carries the allowed
        // origin.
        assertEquals(403, refused.code)
        assertEquals("http://app.example:8080", refused.header("Access-Control-Allow-Origin"))
        app.close()
    }
}
