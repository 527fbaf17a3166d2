/*
 * Runs a suspend block with a scope: invoke makes a fresh copy bound to the given continuation,
 * stores the scope in collectedValue and starts invokeSuspend. On first entry that builds a
 * ChannelScope from lazyMessages and the scope's context and hands it to upstream.
 */
package unnamed

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the library\'s invokeSuspend(Result)
class CollectingContinuation(
    @JvmField val upstream: TwoArgFunction,
    @JvmField val lazyMessages: ValueTextArrangement,
    completion: ContinuationHandle?,
    @JvmField val variant: Byte,
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    @JvmField
    var started: Boolean = false

    @JvmField
    var collectedValue: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScopeBase // ScopeHandle
        val continuation = p2 as ContinuationHandle
        return (create(continuation, scope) as CollectingContinuation).invokeSuspend(Unit)
    }

    override fun create(ja: ContinuationHandle, f0: Any?): ContinuationHandle {
        // Variants 0 and 1 are kept, and any other byte becomes 2.
        val copy = when (variant.toInt()) {
            0 -> CollectingContinuation(upstream, lazyMessages, ja, 0)
            1 -> CollectingContinuation(upstream, lazyMessages, ja, 1)
            else -> CollectingContinuation(upstream, lazyMessages, ja, 2)
        }
        copy.collectedValue = f0
        return copy
    }

    override fun invokeSuspend(o: Any?): Any? {
        // started is set before upstream runs, so a later resume after suspension only checks the
        // result and returns Unit.
        if (started) {
            ResultChecks.throwOnFailure(o)
        } else {
            ResultChecks.throwOnFailure(o)
            val scope = collectedValue as CoroutineScopeBase
            val channelScope = ChannelScope(lazyMessages, scope.coroutineContext)
            started = true
            if (upstream.invoke(channelScope, this) === CoroutineState.COROUTINE_SUSPENDED) {
                return CoroutineState.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
