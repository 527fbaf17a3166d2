// Stand-ins for the library functions that ServiceFactory2 (first commit) calls under invented names to read an account
// scope id: `t47.a0` is kotlin.text's substringAfter (with the text given when the delimiter is missing), `t47.J` its
// indexOf from a start index (the last argument is the default-argument mask); `jl9.c` is Ktor's URLBuilder(String),
// whose `b()` builds the Url (NamedText).
package unnamed

import io.ktor.http.URLBuilder

object t47 {
    @JvmStatic fun a0(text: String, delimiter: String, missing: String) = text.substringAfter(delimiter, missing)
    @JvmStatic fun J(text: CharSequence, char: Char, start: Int, @Suppress("UNUSED_PARAMETER") mask: Int) = text.indexOf(char, start)
}

class jl9(private val builder: URLBuilder) {
    fun b() = NamedText(builder.build())

    companion object {
        @JvmStatic fun c(url: String) = jl9(URLBuilder(url))
    }
}
