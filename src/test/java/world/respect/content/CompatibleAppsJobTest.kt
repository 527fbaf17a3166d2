package world.respect.content

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import world.respect.MainActivity
import world.respect.composeRoot
import world.respect.schoolserver.SchoolServer
import world.respect.semanticsNodes
import java.util.concurrent.TimeUnit

/** J18: the compatible apps list reads each app's manifest from its URL, lists the apps, and opens one. */
@RunWith(RobolectricTestRunner::class)
class CompatibleAppsJobTest {
    private val server = SchoolServer()

    @After
    fun tearDown() { stopKoin(); server.stop() }

    @Test
    fun appsListedFromManifestsAndOpened() {
        server.objects["apps/maths/manifest.json"] = Json.parseToJsonElement(
            """{"name":{"en":"Maths Fun","ne":"गणित"},"description":"Counting games","license":"MIT",
               "learningUnits":"opds.json","defaultLaunchUri":"index.html","android":{"packageId":"org.example.maths"},
               "screenshots":[{"url":"http://127.0.0.1/s1.png","description":{"en":"Start"}}]}""") as JsonObject
        server.objects["apps/broken/manifest.json"] = Json.parseToJsonElement("""{"name":"No licence"}""") as JsonObject
        resetUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.getSharedPreferences("respect_content", 0).edit().putString(
            "compatible_app_urls", "${server.url}apps/maths/manifest.json\n${server.url}apps/broken/manifest.json").commit()
        Thread.sleep(1200)
        idle(20)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/RespectAppList")))
        var texts = emptyList<String>()
        for (i in 0 until 50) {
            idle(5); Thread.sleep(100)
            texts = nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            if ("Maths Fun" in texts) break
        }
        assertTrue("texts: $texts", "Maths Fun" in texts && "Counting games" in texts && "No licence" !in texts)

        val row = nodes(activity).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            semanticsNodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Maths Fun" } } }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("${server.url}apps/maths/index.html", opened.data.toString())
        controller.pause().stop().destroy()
    }

    private fun idle(frames: Int) = repeat(frames) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }

    private fun nodes(activity: MainActivity): List<SemanticsNode> =
        composeRoot(activity.window.decorView)?.let { semanticsNodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
}
