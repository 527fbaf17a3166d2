// Stand-ins under invented names for Compose's mutableStateOf (StateFactory.of: a structural-equality
// MutableState), Ktor's AttributeKey constructor (AttributeKeys.of) and Kotlin's array helpers
// (ArrayUtils: kotlin.collections' toList): each hands on to the real library.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import io.ktor.util.AttributeKey

object StateFactory {
    @JvmStatic fun of(value: Any?): MutableState<Any?> = mutableStateOf(value)
}

object AttributeKeys {
    @JvmStatic fun of(name: String): AttributeKey<Any> = AttributeKey(name)
}

object ArrayUtils {
    @JvmStatic fun toList(array: Array<Any?>): List<Any?> = array.toList()
}
