// Stands in for org.jetbrains.compose.resources.ResourceItem under another name: see ResourceLocation.
package unnamed

class ResourceFileRange(qualifiers: Set<*>, path: String, offset: Long, size: Long) : ResourceLocation(qualifiers, path, offset, size)
