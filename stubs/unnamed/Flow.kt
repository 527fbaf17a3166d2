// Stands in for org.jetbrains.compose.resources.StringResource under another name (StringResourceProvider3
// builds its string resources as Flow): see AccountData. Kotlin files that mean kotlinx's Flow import it.
package unnamed

class Flow(id: String, items: Collection<*>) : AccountData(id, items)
