/*
 * Wraps an upstream flow with an action; which constructor set variant decides how the action is
 * used. With variant 0 the action runs once against a RequestCollector, and upstream is collected
 * into the original collector afterwards. With variant 1 each upstream value goes through a
 * TransformCollector built from the action.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TransformingFlow : StatementFlow {
    val variant: Byte
    val upstream: StatementFlow
    val action: CoroutineFunction

    constructor(directory: StatementFlow, directory1: CoroutineFunction) {
        variant = 1
        upstream = directory
        action = directory1
    }

    constructor(directory: CoroutineFunction, directory1: StatementFlow) {
        variant = 0
        action = directory
        upstream = directory1
    }

    override suspend fun collect(collector: EffectFlowCollector) {
        if (variant == 0.toByte()) {
            // Run the action first, then collect the upstream flow
            val requestCollector = RequestCollector(collector, coroutineContext)

            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { action.invoke(requestCollector, it) } // a suspend (FlowCollector) -> Unit
            } finally {
                // The RequestCollector is closed even if the action throws, and before upstream
                // collection starts.
                requestCollector.close()
            }

            upstream.collect(collector)
        } else {
            upstream.collect(
                TransformCollector(collector, action, 6)
            )
        }
    }
}
