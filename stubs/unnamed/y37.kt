// Stands in for org.jetbrains.compose.resources.StringResource under another name: see AccountData.
package unnamed

class y37(id: String, items: Collection<*>) : AccountData(id, items)
