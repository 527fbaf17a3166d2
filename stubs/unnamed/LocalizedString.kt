// Stands in for org.jetbrains.compose.resources.StringResource under another name: see AccountData.
package unnamed

class LocalizedString(id: String, items: Collection<*>) : AccountData(id, items)
