/*
 * A suspend lambda taking a CoroutineScope that calls task.run once and finishes when that call
 * completes. invoke makes a fresh copy through create, bound to the given continuation, and starts
 * it with Unit. The invoked flag separates the first entry, which calls the task, from a later
 * resume, which only rethrows a failure delivered in result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the library\'s invokeSuspend(Result)
class RetryContinuation2(
    val task: RetryableTask,
    completion: Continuation<Unit>,
    val variant: Byte
) : SuspendLambdaBase(2, completion), CoroutineFunction {

    /**
     * Set just before task.run, so a resume after suspension skips the call rather than running
     * the task a second time.
     */
    var invoked: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both branches behave the same; the variant only carries over to the copy built in
        // create.
        when (variant.toInt()) {
            0 -> {
                val p1 = p1 as CoroutineScope
                val p2 = p2 as Continuation<*>
                return (create(p2, p1) as RetryContinuation2).invokeSuspend(Unit)
            }
            else -> {
                val p1 = p1 as CoroutineScope
                val p2 = p2 as Continuation<*>
                return (create(p2, p1) as RetryContinuation2).invokeSuspend(Unit)
            }
        }
    }

    /**
     * The copy keeps task and variant and starts with invoked false; value, the scope, is not
     * stored.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        return when (variant.toInt()) {
            0 -> RetryContinuation2(task, completion as Continuation<Unit>, 0)
            else -> RetryContinuation2(task, completion as Continuation<Unit>, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                if (invoked) {
                    if (!invoked) {
                        Assert.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, a failed task run arrives in result and is rethrown here.
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    invoked = true
                    // If the task suspends, the marker is returned so the caller suspends too; any
                    // other return value of run is dropped.
                    if (task.run(this) == suspended) {
                        return suspended
                    }
                }
                // Reached when the task finished without suspending, or on the resume after it
                // finished.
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
                    invoked = true
                    if (task.run(this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

}
