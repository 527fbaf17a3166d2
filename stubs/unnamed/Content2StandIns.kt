// Stand-ins for the library names that NavigationItemComposable and XapiUrlResolver.kt (first commit) use under
// invented names: `ComposerKt.EMPTY` is the composer's empty-slot marker (EmptyMarker.EMPTY, what
// UiComposer.rememberedValue gives for Composer.Empty); `NoArgAction` is kotlin's Function0; `LayoutScope` wraps the
// real foundation LazyItemScope a section row is drawn in; `ParameterValues.of` is a query value's text;
// `UuidFactory.generate` is java.util's random UUID; `AppClock.instance` is kotlinx-datetime's system clock;
// `Mapper.map` is kotlin's `to` (a Pair).
package unnamed

open class ComposerKt : EmptyMarker()

/** Stands in for kotlin.jvm.functions.Function0 under an invented name. */
interface NoArgAction : Function0<Any?>

/** Stands in for foundation's LazyItemScope, the receiver of a lazy list's item content: wraps the real one. */
class LayoutScope(@JvmField val real: androidx.compose.foundation.lazy.LazyItemScope)

object ParameterValues {
    @JvmStatic fun of(value: Any?): String = value.toString()
}

object UuidFactory {
    @JvmStatic fun generate(): java.util.UUID = java.util.UUID.randomUUID()
}

object AppClock {
    @Suppress("DEPRECATION")
    @JvmField val instance: kotlinx.datetime.Clock = kotlinx.datetime.Clock.System
}

object Mapper {
    @JvmStatic fun <A, B> map(first: A, second: B): Pair<A, B> = first to second
}

/** Stands in for a parsed URI (java.net.URI; its constructor throws on a malformed one). */
typealias ItemUri = java.net.URI
