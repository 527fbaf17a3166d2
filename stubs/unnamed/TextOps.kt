// Stands in for kotlin's String.substringAfter and CharSequence.indexOf (its $default form, mask bit 2:
// default start) under the name TextOps, and Ktor's URLBuilder(String) under the name NameParser;
// each hands on to StringChecks / Ktor.
package unnamed

import io.ktor.http.URLBuilder

object TextOps {
    @JvmStatic fun afterDelimiter(text: String, delimiter: String, missing: String): String = StringChecks.substringAfter(text, delimiter, missing)
    @JvmStatic fun indexOfChar(text: CharSequence, c: Char, startIndex: Int, mask: Int): Int = StringChecks.indexOf(text, c, startIndex, mask)
}

object NameParser {
    @JvmStatic fun parse(url: String): URLBuilder = URLBuilder(url)
}
