package world.respect.content

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import world.respect.schoolserver.SchoolServer

/** J18: the compatible apps list reads each app's manifest from its URL, lists the apps, and opens one (ActionLambda 23: signed in, with a local xAPI session; signed out, sign in first). */
@RunWith(RobolectricTestRunner::class)
class CompatibleAppsJobTest {
    private val server = SchoolServer()

    @After
    fun tearDown() { stopKoin(); server.stop() }

    @Test
    fun appsListedFromManifestsAndOpened() {
        server.objects["apps/maths/manifest.json"] = json(
            """{"name":{"en":"Maths Fun","ne":"Ganit"},"description":"Counting games","license":"MIT",
               "learningUnits":"opds.json","defaultLaunchUri":"index.html","android":{"packageId":"org.example.maths"},
               "screenshots":[{"url":"http://127.0.0.1/s1.png","description":{"en":"Start"}}]}""")
        server.objects["apps/broken/manifest.json"] = json("""{"name":"No licence"}""")
        val app = ScreenDriver(server, listOf("apps/maths/manifest.json", "apps/broken/manifest.json"))
        app.openLink("RespectAppList")
        app.waitFor("Maths Fun")
        val texts = app.texts()
        assertTrue("texts: $texts", "Counting games" in texts && "No licence" !in texts)

        app.click("Maths Fun")
        val launch = io.ktor.http.Url(app.started().data.toString())
        assertEquals("${server.url}apps/maths/index.html", launch.toString().substringBefore('?'))
        assertTrue(launch.parameters["endpoint"]!!.startsWith("http://127.0.0.1:") && launch.parameters["auth"]!!.startsWith("Basic "))
        // Signed out, opening the app goes to sign in instead
        app.activity.getSharedPreferences("respect_sync", 0).edit().remove("account").commit()
        app.click("Maths Fun")
        app.waitFor("Username")
        assertEquals(null, shadowOf(app.activity).nextStartedActivity)
        app.close()
    }
}
