/*
 * Drives the sign-in screens against a local SchoolServer under Robolectric. One test walks Get
 * started, the school picker and the username form. It checks a refused password, then a server
 * error, then a stored account with its token and the account in use. The other test registers a
 * school directory served by the same server, points the geo lookup at it, and searches schools,
 * checking the result's link and country code. The server is stopped and Koin cleared after each
 * test.
 */
package world.respect.accounts

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import unnamed.RespectWorkerFactory
import world.respect.registerDirectory
import world.respect.schoolserver.SchoolServer

/** Username sign-in from the screen (Get started, the school picked, Other options: a refusal shown, then the account that the school server signs in stored); a school found in a listed directory, with its country. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenJobTest {
    private val server = SchoolServer()

    @After
    fun tearDown() { server.stop(); stopKoin() }

    @Test
    fun getStartedThenSignInAtTheSchoolServer() {
        // "secret" is the password that later succeeds.
        server.addPerson("p-1", "ines", "secret") // only the school's server holds the password's hash
        // RespectWorkerFactory creates the app's workers, and the synchronous executor runs them
        // at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
            Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(RespectWorkerFactory).build())
        // The school's link is the server's "school/" path, which also prefixes the login path
        // counted at the end.
        val url = "${server.url}school/"
        val app = startApp()
        app.waitFor { "Get started" in it }
        app.get().click("Get started")
        // The first field gets an empty text and the second the school's link.
        app.fill("", url) // the school picker: the school's link
        app.get().click("Accept")
        app.get().click("Other options")
        // School link, username and a wrong password, in field order.
        app.fill(url, "ines", "wrong")
        app.get().click("Log in")
        app.waitFor { "Invalid username/password" in it }
        // Every request now fails with 500 until failWith is cleared.
        server.failWith = 500 // the school's error is shown, and Log in works again after it
        app.fill(url, "ines", "secret")
        app.get().click("Log in")
        app.waitFor { "The school answered 500 Internal Server Error" in it }
        server.failWith = null
        // The fields still hold the right values, so a second Log in after the error is enough.
        app.get().click("Log in")
        app.waitFor { "Home" in it }
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences("respect_settings3_", 0)
        val stored = settings.getString("accountmanager-storedaccounts", "")!!
        assertTrue(stored, "\"p-1\"" in stored && url in stored && "ines" in stored)
        // The token preferences' text holds "p-1@" followed by the school link.
        assertTrue(settings.getString("token-manager-", "")!!.contains("p-1@$url"))
        assertEquals("a:p-1@$url", GlobalContext.get().get<unnamed.AccountManager>().activeAccountState.value?.scopeId)
        // Three logins reached the server: the wrong password, the one answered 500 and the one
        // that succeeded.
        assertEquals(3, server.requests.count { it.path == "school/api/school/respect/auth/login" })
    }

    @Test
    fun schoolFoundInListedDirectoryWithItsCountry() {
        // The directory's name and invite prefix show as "• Hills (7)"; its baseUrl points at
        // "d/", under which the server lists the schools.
        server.objects["d.json"] = JsonObject(mapOf("invitePrefix" to JsonPrimitive("7"), "baseUrl" to JsonPrimitive("${server.url}d/"), "name" to JsonPrimitive("Hills")))
        // Each school has an English name and a self link at its own path on the server.
        server.lists["d/schools"] = java.util.concurrent.CopyOnWriteArrayList(listOf("Valley High" to "valley", "Hill School" to "hill").map { (name, path) ->
            JsonObject(mapOf("name" to JsonObject(mapOf("en" to JsonPrimitive(name))), "self" to JsonPrimitive("${server.url}$path/")))
        })
        server.objects["json/127.0.0.1"] = JsonObject(mapOf("status" to JsonPrimitive("success"), "countryCode" to JsonPrimitive("NP")))
        val context = RuntimeEnvironment.getApplication()
        // Points the app's geo lookup at the local server.
        context.getSharedPreferences("respect_network", 0).edit().putString("geoip_url", server.url).commit()
        runBlocking { registerDirectory(context, "${server.url}d.json") }
        val app = startApp()
        app.open("SchoolDirectoryEdit")
        app.waitFor { "• Hills (7)" in it }
        // Typing "valley" into the search field narrows the list.
        app.fill("valley")
        val texts = app.waitFor { "${server.url}valley/ · NP" in it }
        // Only Valley High matches; Hill School is left out.
        assertEquals(listOf("Valley High"), texts.filter { it.endsWith("School") || it.endsWith("High") })
    }
}
