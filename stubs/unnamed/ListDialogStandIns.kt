// Stands in for the Compose calls that the language switcher's Java bodies make under invented names, each handing
// on to the real one: StateFlow.collectAsState (FlowStates), Dialog (PanelHost), LazyColumn (ListSurface), the
// LazyListScope that its content lambda receives and its `item` (LaunchScope), and ComposableLambdaImpl made outside
// a composition (LambdaWrapper).
package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** StateFlow.collectAsState(context). */
open class FlowStates internal constructor() {
    companion object {
        @JvmStatic
        fun collectAsState(flow: Any?, context: Any?, composer: UiComposer, changed: Int): State<Any?> {
            var state: State<Any?>? = null
            @Suppress("UNCHECKED_CAST")
            composer.compose { state = (flow as StateFlow<Any?>).collectAsState(context as? CoroutineContext ?: EmptyCoroutineContext) }
            return state!!
        }

        /** Flow.collectAsState(initial, context). */
        @JvmStatic
        fun collectAsState(flow: Any?, initial: Any?, context: Any?, composer: UiComposer): State<Any?> {
            var state: State<Any?>? = null
            @Suppress("UNCHECKED_CAST")
            composer.compose { state = (flow as kotlinx.coroutines.flow.Flow<Any?>).collectAsState(initial, context as? CoroutineContext ?: EmptyCoroutineContext) }
            return state!!
        }
    }
}

/** Dialog(onDismissRequest, properties (default), content). */
open class PanelHost internal constructor() {
    companion object {
        @JvmStatic
        fun show(onDismiss: Any?, properties: Any?, content: Any?, composer: UiComposer, changed: Int, defaults: Int) =
            composer.compose { Dialog(onDismissRequest = action(onDismiss)) { composable(content)?.invoke() } }
    }
}

/** LazyColumn(modifier) { content(LaunchScope(this)) }; the other arguments are the defaults (mask 510). */
open class ListSurface internal constructor() {
    companion object {
        @JvmStatic
        fun show(
            modifier: Any?, state: Any?, contentPadding: Any?, arrangement: Any?, alignment: Any?, fling: Any?,
            reverseLayout: Boolean, overscroll: Any?, content: Any?, composer: UiComposer, changed: Int, defaults: Int,
        ) = composer.compose {
            @Suppress("UNCHECKED_CAST")
            LazyColumn(modifier(modifier)) { (ComposeFns.real(content) as Function1<Any?, Any?>).invoke(LaunchScope(this)) }
        }
    }
}

/** The LazyListScope of a lazy list's content; launch is `item(key) { content }` (mask bit 1: contentType default). */
class LaunchScope(@JvmField val real: LazyListScope) : RealValue {
    override fun real(): Any = real

    companion object {
        @JvmStatic
        fun launch(scope: LaunchScope, key: Any?, content: Any?, mask: Int) = scope.real.item(key) {
            ComposeFns.invoke(ComposeFns.forRuntime(content), true, this, currentComposer, 0)
        }
    }
}

/**
 * ComposableLambdaImpl(key, tracked, block) made outside a composition, for a lazy list item's content (LazyItemScope,
 * composer, changed): the runtime checks its block's arity, so the block is handed on through a three-argument lambda.
 */
class LambdaWrapper(key: Int, tracked: Boolean, block: Any?) : ComposableContent(
    composableLambdaInstance(key, tracked) { scope: Any?, c: Composer, changed: Int ->
        ComposeFns.invoke(ComposeFns.real(block), false, scope, c, changed)
    },
)
