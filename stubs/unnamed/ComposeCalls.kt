// How the stand-ins call real composables from the callers' code: the real composable runs as a restartable
// composable lambda with the real composer behind the stand-in.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** Runs the content with the real composer behind this stand-in. */
@Suppress("UNCHECKED_CAST")
internal fun UiComposer.compose(content: @Composable () -> Unit) {
    (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(real, 1)
    sync()
}

/** A callers' composable lambda (or a stand-in's) as real composable content. */
internal fun composable(block: Any?): (@Composable () -> Unit)? =
    if (block == null) null else ({ ComposeFns.invoke(ComposeFns.forRuntime(block), true, currentComposer, 0) })

/** A callers' click action (a Function0 under another name) as a real one. */
internal fun action(block: Any?): () -> Unit = { (ComposeFns.real(block) as Function0<*>).invoke() }
