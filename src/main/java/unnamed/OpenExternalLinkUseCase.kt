/*
 * Holds the link opener as a suspend function value that fires an ACTION_VIEW intent on the given
 * context.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link in the app that handles it (the browser for a web link). */
class OpenExternalLinkUseCase {

    val handler: suspend (Context, String) -> Unit = { context, link ->
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
