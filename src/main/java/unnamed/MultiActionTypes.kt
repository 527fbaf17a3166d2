/*
 * Callback and value types that MultiActionSuspendLambda's kinds pass around: a content search, a
 * click listener, and holders for a click's payload and for an attachment's name and bytes.
 */
package unnamed

/** Types that only MultiActionSuspendLambda's kinds name, written from what those kinds read. */

/** A search over the app's content (kind 7): the results for a query. */
fun interface SearchService {
    fun search(query: String): Any?
}

/** Told of a click (kind 4) with what was clicked. */
fun interface Notifier {
    fun onClick(payload: Any?)
}

/** A click and what it was on. */
class ClickEvent(@JvmField val payload: Any?)

/** A named file to attach (kind 11 reads its bytes). */
class AttachmentSource(@JvmField val name: String)

/** An attachment's name and content. */
class AttachmentData(@JvmField val name: String, @JvmField val bytes: ByteArray)
