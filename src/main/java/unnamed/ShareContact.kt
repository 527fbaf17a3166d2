/*
 * Defines value holders for drafting an e-mail and opening a web link, and SmsLauncher.
 * SmsLauncher builds a MultiActionSuspendLambda for its message and runs it through runShareAction
 * in the caller's coroutine.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** An e-mail to draft: each part may be left out. */
class EmailDraft(
    @JvmField val recipient: String? = null,
    @JvmField val subject: String? = null,
    @JvmField val body: String? = null,
)

/** A web link to open in the browser. */
class BrowserLink(@JvmField val url: String, @JvmField val title: String? = null)

/** What [BrowserContext] opens. */
class BrowserLinkData(@JvmField val link: BrowserLink)

/** Opens the SMS app with a message to send (a SENDTO smsto: intent, [MultiActionSuspendLambda] kind 14). */
class SmsLauncher(@JvmField val context: Context) {
    /**
     * The third argument is null; the call suspends until the action returns.
     */
    suspend operator fun invoke(message: String) = runShareAction(MultiActionSuspendLambda(this, message, null, 14))
}

/** Runs one share/contact kind of [MultiActionSuspendLambda] in the caller's coroutine. */
@Suppress("UNCHECKED_CAST")
internal suspend fun runShareAction(action: MultiActionSuspendLambda) {
    // coroutineScope binds the action to the caller. It returns only after the action and any
    // children finish, and a failure propagates to the caller.
    coroutineScope { (action as suspend CoroutineScope.() -> Any?).invoke(this) }
}
