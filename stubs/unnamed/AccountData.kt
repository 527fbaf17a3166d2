// Stands in for org.jetbrains.compose.resources.StringResource (Compose Multiplatform resources):
// one string resource, built from its id ("string:key") and its items; it hands on to the real
// StringResource, which the library reads in the current language.
package unnamed

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
open class AccountData(id: String, items: Collection<*>) {
    @JvmField val resource = StringResource(id, id.substringAfter(':'), items.mapTo(LinkedHashSet()) { (it as ResourceLocation).item })
}
