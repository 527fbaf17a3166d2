// Stands in for the qualifier sets of Compose Multiplatform resources: the empty set (the default
// file) and the set holding one org.jetbrains.compose.resources.LanguageQualifier.
package unnamed

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier

object ResourceQualifiers {
    @JvmField val NONE: Set<Any> = emptySet()

    @OptIn(InternalResourceApi::class)
    @JvmStatic fun language(language: String): Set<Any> = setOf(LanguageQualifier(language))
}

object ResourceSet {
    @JvmField val INSTANCE = ResourceQualifiers.NONE
    @JvmField val DEFAULT = ResourceQualifiers.NONE
    @JvmField val EMPTY = ResourceQualifiers.NONE
    @JvmField val MAIN = ResourceQualifiers.NONE
    @JvmField val X = ResourceQualifiers.NONE
    @JvmField val empty = ResourceQualifiers.NONE
}

object EmptyValueSet { @JvmField val INSTANCE = ResourceQualifiers.NONE }

object EmptyQualifiers { @JvmField val INSTANCE = ResourceQualifiers.NONE }

object ResourceRoot { @JvmField val INSTANCE = ResourceQualifiers.NONE }

object v22 { @JvmField val X = ResourceQualifiers.NONE }

object il4 { @JvmStatic fun q(language: String) = ResourceQualifiers.language(language) }
