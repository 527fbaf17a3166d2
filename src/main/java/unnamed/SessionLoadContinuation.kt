/*
 * Collects a session flow, chosen by variant, into the SessionViewModel3 owner, as a suspend
 * lambda taking a CoroutineScope. invoke builds a fresh copy bound to the caller's continuation
 * and starts it with Unit. On first entry the copy reads the stores from owner.accountViewModel,
 * loads by one of owner.sessionStore's keys, and hands the values to a SessionCollector. If
 * collection suspends, the marker goes up to the caller; the later resume only checks result for
 * failure before finishing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The variant picks the primary store and key or the secondary ones, together with the matching
 * SessionCollector variant.
 */
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the library\'s invokeSuspend(Result)
class SessionLoadContinuation(
    val owner: SessionViewModel3,
    completion: Continuation<Unit>,
    val variant: Byte
) : SuspendLambdaBase(2, completion), CoroutineFunction {

    /**
     * Marks that collection has started, which tells a resume apart from the first entry.
     */
    var invoked: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val p1 = p1 as CoroutineScope
                val p2 = p2 as Continuation<*>
                // Each call runs on a new copy, so the receiver's own invoked flag is never
                // consulted.
                return (create(p2, p1) as SessionLoadContinuation).invokeSuspend(Unit)
            }
            else -> {
                val p1 = p1 as CoroutineScope
                val p2 = p2 as Continuation<*>
                return (create(p2, p1) as SessionLoadContinuation).invokeSuspend(Unit)
            }
        }
    }

    /**
     * Copies owner and variant; the scope passed in value is not stored.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        return when (variant.toInt()) {
            0 -> SessionLoadContinuation(owner, completion as Continuation<Unit>, 0)
            else -> SessionLoadContinuation(owner, completion as Continuation<Unit>, 1)
        }
    }

    // Each variant collects a different store's flow into the owner.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                if (invoked) {
                    if (!invoked) {
                        Assert.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, a failure from the collection arrives in result and is rethrown.
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // accountViewModel.value must be a SessionStores. Otherwise the cast throws before
                    // any collection starts.
                    val flow = (owner.accountViewModel.value as SessionStores).primaryStore().load(owner.sessionStore.primaryKey)
                    val collector = SessionCollector(owner, 0)
                    // Set only after the cast and load succeed, so if either throws, the flag
                    // stays false.
                    invoked = true
                    // This continuation is passed to collectWith, so a suspended collection
                    // resumes back into invokeSuspend; meanwhile the marker is returned.
                    if (FlowCollecting.collectWith(flow, collector, this) == suspended) {
                        return suspended
                    }
                }
                // Reached when collection finished without suspending, or on the resume after it
                // ends.
                return Unit
            }
            else -> {
                if (invoked) {
                    if (!invoked) {
                        Assert.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // Same steps as variant 0, using secondaryStore, secondaryKey and collector
                    // variant 1.
                    val flow = (owner.accountViewModel.value as SessionStores).secondaryStore().load(owner.sessionStore.secondaryKey)
                    val collector = SessionCollector(owner, 1)
                    invoked = true
                    if (FlowCollecting.collectWith(flow, collector, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

}
