/*
 * Unwraps a link that carries the real target in its url query parameter, one level deep.
 */
package unnamed

import io.ktor.http.Url

/**
 * Resolves an incoming link to the URL that the app parses: a link that wraps another in its
 * `url` parameter stands for the wrapped one.
 */
class LinkResolver {

    fun resolveJsUrl(url: Url): Url {
        val wrapped = url.parameters["url"] ?: return url
        return Url(wrapped)
    }
}
