// Compose's Modifier.Node under the node copies' name (the compose-b area declares the same class in
// ComposebStandIns.kt: keep one at merge).
package unnamed

abstract class ModifierNode2 : androidx.compose.ui.Modifier.Node()
