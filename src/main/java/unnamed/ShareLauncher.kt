/*
 * invoke builds the share action for the text and runs it in the caller's coroutine, suspending
 * until it returns.
 */
package unnamed

import android.content.Context

/** Shares a text or a link through the system's chooser (a SEND intent, [MultiActionSuspendLambda] kind 15). */
class ShareLauncher(@JvmField val context: Context) {
    suspend operator fun invoke(text: String) = runShareAction(MultiActionSuspendLambda(this, text, null, 15))
}
