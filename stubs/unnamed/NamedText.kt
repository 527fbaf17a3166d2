// Stands in for io.ktor.http.Url under its invented name: wraps the real Url; text, value and name are its string form.
package unnamed

import io.ktor.http.Url

class NamedText(val url: Url) {
    @JvmField val text: String = url.toString()
    @JvmField val value: String = text
    val name: String get() = text

    override fun equals(other: Any?) = other is NamedText && other.url == url
    override fun hashCode() = url.hashCode()
    override fun toString() = text
}
