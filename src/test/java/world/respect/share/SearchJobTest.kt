/*
 * Opens MainActivity under Robolectric and sends it a view intent for the share screen's link. It
 * types into that screen's search field by calling the field's SetText semantics action. results()
 * idles for about a second and then reads the texts of every node tagged search_result, so each
 * assertion sees the list left by the last typed text.
 */
package world.respect.share

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import world.respect.MainActivity
import world.respect.composeRoot
import world.respect.semanticsNodes
import world.respect.idle

/** Search: text typed in the share screen's search field shows the actions it finds; an empty text searches nothing. */
@Config(instrumentedPackages = ["world.respect.share"])
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    @After
    fun tearDown() { stopKoin() }

    @Test
    fun typedQueryShowsResultsAndEmptyQuerySearchesNothing() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        Thread.sleep(1200)
        idle(20)
        // newIntent delivers the link to the activity that is already running instead of starting
        // a new one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/ShareFeedback")))
        idle(40)
        // The unmerged tree is read so that the tags and texts of child nodes are not folded into
        // their parents.
        fun nodes() = semanticsNodes(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        fun results(): List<String> {
            repeat(20) { idle(5); Thread.sleep(50) }
            return nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "search_result" }
                .flatMap { it.config[SemanticsProperties.Text].map { t -> t.text } }
        }
        fun type(text: String) = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "search" }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        type("sms")
        assertEquals(listOf("Send by SMS"), results())
        // An empty text runs no search, so the list found for "sms" stays as it was.
        type("")
        assertEquals(listOf("Send by SMS"), results())
        type("e")
        assertEquals(6, results().size)
        controller.pause().stop().destroy()
    }
}
