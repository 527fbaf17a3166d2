// Stands in for org.jetbrains.compose.resources.ResourceItem: one resource item (qualifiers, file,
// byte offset and length); it hands on to the real ResourceItem.
package unnamed

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.Qualifier
import org.jetbrains.compose.resources.ResourceItem

@OptIn(InternalResourceApi::class)
open class ResourceLocation(qualifiers: Set<*>, path: String, offset: Long, size: Long) {
    @JvmField val item = ResourceItem(qualifiers.mapTo(LinkedHashSet()) { it as Qualifier }, path, offset, size)
}
