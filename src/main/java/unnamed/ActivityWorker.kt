/*
 * Drains a channel of requests and launches one coroutine per request in the given scope, choosing
 * the task type by kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import world.respect.MainActivity

class ActivityWorker(
    val activity: MainActivity,
    val repository: Channel<*>,
    val scope: CoroutineScope,
    val kind: Byte,
) {
    val helper = TaggedHolder(activity, 15.toByte())

    suspend fun processQueue() {
        // Kind 0 casts every element to WorkRequest, any other kind to PendingRequest; each loop
        // runs until the channel is closed.
        when (kind.toInt()) {
            0 -> {
                for (request in repository) {
                    scope.launch(block = WorkRequestTask(this, request as WorkRequest, null, 6.toByte()))
                }
            }
            else -> {
                for (request in repository) {
                    scope.launch(block = PendingRequestTask(request as PendingRequest, this, null, 4.toByte()))
                }
            }
        }
    }
}
