/*
 * Opens a licence's page in whatever app handles the link and sends messages meant for the user to
 * the snack bar. primaryLicense prefers the steward's URL over the HTML link. ErrorTexts turns a
 * throwable into its message, or its toString when it has no message.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import world.respect.SnackBarDispatcher

/* The licence list's link as ActionLambda 27 calls it: a licence's page opened in the browser, a failure shown as a message. */

/** The licence list's actions: [linkOpener] opens a licence's page, [messages] shows what went wrong. */
class LicenseViewModel(@JvmField val linkOpener: Lazy<LinkOpener>, @JvmField val messages: MessageBus)

/** Opens a web link in the app that handles it (the browser). */
class LinkOpener(private val context: Context) {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity.
     * startActivity throws ActivityNotFoundException when nothing handles the link.
     */
    fun open(url: Url) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** A licence's page: its steward's URL, else its HTML link (as a link: [LicenseInfo.url]); null when it has neither. */
object LicenceLinks {
    /**
     * For example, an entry with no steward URL but an HTML link yields a LicenseInfo for that
     * HTML link.
     */
    @JvmStatic fun primaryLicense(entry: LicenseLabelEntry): LicenseInfo? = (entry.licenseStewardUrl ?: entry.links?.html)?.let { LicenseInfo(it) }
}

/** ktor's URLBuilder under the callers' name. */
object Urls {
    @JvmStatic fun builder(url: String) = URLBuilder(url)
}

object ErrorTexts {
    @JvmStatic fun of(e: Throwable): String = e.message ?: e.toString()
}

data class ShowMessage(val text: String)

/** Messages for the user, shown by the app's snack bar. */
class MessageBus(private val snackBar: SnackBarDispatcher) {
    /**
     * channel is the bus itself, so callers that go through channel still reach emit.
     */
    val channel: MessageBus get() = this
    fun emit(message: ShowMessage) = snackBar.show(message.text)
}
