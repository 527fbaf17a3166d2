/*
 * Wraps an Android Context as a suspend callable that opens a link through runShareAction.
 */
package unnamed

import android.content.Context

/** Opens a web link in the browser (a VIEW intent, [MultiActionSuspendLambda] kind 19); a device without one logs it. */
class BrowserContext(@JvmField val context: Context) {
    suspend operator fun invoke(data: BrowserLinkData) = runShareAction(MultiActionSuspendLambda(data, this, null, 19))
}
