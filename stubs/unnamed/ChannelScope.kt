// Stands in for Compose runtime's private ProduceStateScopeImpl (the receiver that produceState's
// producer runs in): the real ProduceStateScope over the real MutableState (ValueTextArrangement)
// and the effect's coroutine context; awaitDispose as the library's (suspend until cancelled, then
// run onDispose).
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

typealias ValueTextArrangement = MutableState<Any?>

class ChannelScope(state: MutableState<Any?>, override val coroutineContext: CoroutineContext) :
    ProduceStateScope<Any?>, MutableState<Any?> by state {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
    }
}
