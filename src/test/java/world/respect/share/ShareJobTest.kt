/*
 * Drives MainActivity under Robolectric and opens the ShareFeedback screen by a VIEW link. It
 * clicks each action through the Compose semantics tree and checks the intent that each starts: a
 * mailto SENDTO, an smsto with sms_body, a chooser around a text SEND, VIEW intents for the
 * website and help pages, and a CSV chooser whose content URI reads back as field/value rows.
 */
package world.respect.share

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import world.respect.MainActivity
import world.respect.composeRoot
import world.respect.semanticsNodes
import world.respect.idle

/** The share screen, opened by a link, sends its message by e-mail, SMS and the share sheet, opens links and exports CSV. */
// Its own sandbox (an instrumented package of its own): Compose recomposes only in a sandbox's first test.
@Config(instrumentedPackages = ["world.respect.share"])
@RunWith(RobolectricTestRunner::class)
class ShareJobTest {
    /**
     * Stops the Koin context that the activity's start leaves running.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun shareScreenStartsTheIntentsOfEachAction() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Waits in real time, then idles, so start-up work finishes before the link arrives.
        Thread.sleep(1200)
        idle(20)
        // Delivers the link to the running activity as a new intent rather than starting another
        // one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://respect.example/app/ShareFeedback")))
        idle(40)
        // Returns the intent that the click started. nextStartedActivity removes it from the
        // shadow's queue, so each click sees only its own intent, and a click that starts nothing
        // fails, naming its label.
        fun click(label: String): Intent {
            // The unmerged tree keeps text nodes apart from the clickable nodes that hold them.
            val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
            val node = semanticsNodes(root).firstOrNull { n -> hasText(n, label) && n.config.getOrNull(SemanticsActions.OnClick) != null }
                ?: semanticsNodes(root).first { n -> hasText(n, label) }.parent!!
            node.config[SemanticsActions.OnClick].action!!.invoke()
            idle(10)
            return checkNotNull(shadowOf(activity).nextStartedActivity) { "no activity started by $label" }
        }
        // The screen's message, expected in the SMS body, the shared text and the CSV.
        val text = "I would like to tell you about RESPECT"

        val email = click("Send by e-mail")
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data!!.scheme)
        // The query is percent-encoded (@ as %40, spaces as %20), and only the start of the body
        // is checked. The URI is the failure message.
        assertTrue(email.data.toString(), email.data.toString().startsWith("mailto:?to=feedback%40respect.world&subject=RESPECT%20feedback&body=I%20would"))
        val sms = click("Send by SMS")
        // smsto: names no number, and the text travels in the sms_body extra.
        assertEquals(listOf("smsto:", text), listOf(sms.data.toString(), sms.getStringExtra("sms_body")))
        val share = click("Share")
        // The chooser carries the real SEND intent in EXTRA_INTENT.
        val shared = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND, text), listOf(share.action, shared.action, shared.getStringExtra(Intent.EXTRA_TEXT)))
        val browser = click("Open website in browser")
        assertEquals(listOf(Intent.ACTION_VIEW, "https://www.respect.world/"), listOf(browser.action, browser.data.toString()))
        val help = click("Help")
        assertEquals(listOf(Intent.ACTION_VIEW, "https://www.respect.world/help"), listOf(help.action, help.data.toString()))
        // Export also starts a chooser, and the CSV send intent is the one inside it.
        val csv = click("Export as CSV").getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/csv", csv.type)
        // Offered through the app's content provider, with leave to read it
        val stream = csv.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        assertTrue(csv.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Reads the file that the export wrote, through the content provider.
        val rows = activity.contentResolver.openInputStream(stream)!!.reader().readText()
        // The header row comes first. The text holds no comma, quote or line break, so it stays
        // unquoted.
        assertTrue(rows, rows.startsWith("field,value\r\nmessage,$text\r\n"))
        // Takes the activity through the rest of its lifecycle before Koin is stopped.
        controller.pause().stop().destroy()
    }

    /**
     * Matches a node whose Text list has an entry exactly equal to the label.
     */
    private fun hasText(node: SemanticsNode, label: String) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
}
