// Stands in for io.ktor.http.Url under its invented name: wraps the real Url; text is its string form.
package unnamed

import io.ktor.http.Url

class NamedText(val url: Url) {
    @JvmField val text: String = url.toString()

    override fun equals(other: Any?) = other is NamedText && other.url == url
    override fun hashCode() = url.hashCode()
    override fun toString() = text
}
