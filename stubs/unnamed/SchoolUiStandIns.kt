// Stand-ins for the library names that the schoolui area's restart lambdas use (ContentLambda3, ScreenContentLambda,
// ConditionalContentAction): Kotlin's Function4 under two names, foundation's PaddingValues, layoutId and clickable,
// and Composer.materialize under the callers' holder names. Each hands on to the real library.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.layoutId

/** Kotlin's Function4 (a composable lambda of two arguments, the composer and the changed flags). */
interface Lambda4 : Function4<Any?, Any?, Any?, Any?, Any?>

/** Kotlin's Function4 under another name. */
interface QuadFunction : Function4<Any?, Any?, Any?, Any?, Any?>

/** Stands in for foundation-layout PaddingValues: wraps the real one (in dp). */
class InsetValues(@JvmField val real: PaddingValues) : RealValue {
    constructor(start: Float, top: Float, end: Float, bottom: Float) :
        this(PaddingValues(androidx.compose.ui.unit.Dp(start), androidx.compose.ui.unit.Dp(top), androidx.compose.ui.unit.Dp(end), androidx.compose.ui.unit.Dp(bottom)))

    override fun real(): Any = real
}

/** Composer.materialize under another holder name: see PaddingModifiers. */
open class Materializer : PaddingModifiers()

/** Stands in for androidx.compose.ui.layout.layoutId. */
open class LayoutIds internal constructor() {
    companion object {
        @JvmStatic fun layoutId(m: Any?, id: Any) = modifier(m).layoutId(id).wrap()
    }
}

/**
 * Stands in for foundation's Modifier.clickable(enabled, onClickLabel, role, onClick) with its default mask: a set
 * bit 0 gives the default enabled (true), bit 1 no label.
 */
open class ClickableModifiers internal constructor() {
    companion object {
        @JvmStatic
        fun clickable(m: Any?, enabled: Boolean, onClickLabel: String?, onClick: Any?, mask: Int) =
            modifier(m).clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = if (mask and 2 != 0) null else onClickLabel,
                onClick = action(onClick)).wrap()
    }
}

/** Stands in for foundation's LazyItemScope, the receiver of a lazy list's item lambda: wraps the real one. */
class ContentPadding(@JvmField val real: androidx.compose.foundation.lazy.LazyItemScope) : RealValue {
    override fun real(): Any = real
}

/** The coroutine context a composable collects in: Compose's default (the composition's own, EmptyCoroutineContext). */
object UiContexts {
    @JvmField val coroutineContext: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}

/** Stands in for a kotlinx.coroutines CoroutineDispatcher as the callers hold it: wraps the real one. */
class DispatcherRef(@JvmField val real: kotlinx.coroutines.CoroutineDispatcher) : RealValue {
    override fun real(): Any = real
}

/** Stands in for kotlinx.coroutines' Dispatchers under the callers' name. */
object AppDispatchers {
    @JvmField val MAIN = DispatcherRef(kotlinx.coroutines.Dispatchers.Main)
}
