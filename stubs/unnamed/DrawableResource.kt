// Stands in for org.jetbrains.compose.resources.DrawableResource (Compose Multiplatform resources):
// one image of composeResources/.../drawable, built from its id and items; hands on to the real one.
package unnamed

import org.jetbrains.compose.resources.InternalResourceApi

@OptIn(InternalResourceApi::class)
class DrawableResource(id: String, items: Collection<*>) {
    @JvmField val resource = org.jetbrains.compose.resources.DrawableResource(id, items.mapTo(LinkedHashSet()) { (it as ResourceLocation).item })
}
