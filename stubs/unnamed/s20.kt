// Stands in for kotlin.io.encoding.Base64 under its invented name: f is Base64.Default, b encodes
// with it; the work is the Kotlin library's.
package unnamed

import kotlin.io.encoding.Base64

object s20 {
    @JvmField val f: Base64 = Base64.Default

    @JvmStatic fun b(base64: Base64, bytes: ByteArray): String = base64.encode(bytes)
}
