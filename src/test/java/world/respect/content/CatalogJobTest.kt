package world.respect.content

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import world.respect.MainActivity
import world.respect.composeRoot
import world.respect.schoolserver.SchoolServer
import world.respect.semanticsNodes
import java.util.concurrent.TimeUnit

/** J15: an app's learning units open as an OPDS catalogue (fetched, stored, shown), searched, and a navigation link opens the next feed. */
@RunWith(RobolectricTestRunner::class)
class CatalogJobTest {
    private val server = SchoolServer()

    @After
    fun tearDown() { stopKoin(); server.stop() }

    private fun feed(title: String, self: String, body: String) = Json.parseToJsonElement(
        """{"metadata":{"title":"$title"},"links":[{"href":"${server.url}$self","rel":["self"]}],$body}""") as JsonObject

    @Test
    fun catalogueShowsFeedSearchesAndFollowsLinks() {
        server.objects["apps/maths/manifest.json"] = Json.parseToJsonElement(
            """{"name":"Maths Fun","license":"MIT","learningUnits":"opds.json","defaultLaunchUri":"index.html"}""") as JsonObject
        server.objects["apps/maths/opds.json"] = feed("Maths units", "apps/maths/opds.json",
            """"navigation":[{"href":"more.json","title":"More units"}],
               "publications":[{"metadata":{"title":"Counting"},"links":[{"href":"c.json"}]},{"metadata":{"title":"Shapes"},"links":[{"href":"s.json"}]}]""")
        server.objects["apps/maths/more.json"] = feed("Advanced units", "apps/maths/more.json",
            """"publications":[{"metadata":{"title":"Fractions"},"links":[{"href":"f.json"}]}]""")
        resetUiDispatcher()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.getSharedPreferences("respect_content", 0).edit().putString("compatible_app_urls", "${server.url}apps/maths/manifest.json").commit()
        activity.getSharedPreferences("respect_sync", 0).edit().putString("account", "a:p-1@${server.url}").commit()
        Thread.sleep(1200)
        idle(20)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/RespectAppList")))
        click(activity, waitFor(activity, "Learning units"))
        waitFor(activity, "Maths units")
        assertTrue(texts(activity).containsAll(listOf("More units", "Counting", "Shapes")))

        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("shap"))
        waitFor(activity, "shap")
        val searched = texts(activity)
        assertTrue("texts: $searched", "Shapes" in searched && "Counting" !in searched)

        click(activity, "More units")
        waitFor(activity, "Advanced units")
        assertTrue("Fractions" in texts(activity))
        controller.pause().stop().destroy()
    }

    private fun idle(frames: Int) = repeat(frames) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }

    private fun nodes(activity: MainActivity): List<SemanticsNode> =
        composeRoot(activity.window.decorView)?.let { semanticsNodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()

    private fun texts(activity: MainActivity) = nodes(activity).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun waitFor(activity: MainActivity, text: String): String {
        for (i in 0 until 60) {
            idle(5); Thread.sleep(100)
            if (text in texts(activity)) return text
        }
        throw AssertionError("No \"$text\" in ${texts(activity)}")
    }

    private fun click(activity: MainActivity, text: String) {
        nodes(activity).last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            semanticsNodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
