// Stands in for org.jetbrains.compose.resources.StringResource under the name Kotlin callers cast to:
// the AccountData stand-in itself.
package unnamed

typealias TextResource = AccountData
