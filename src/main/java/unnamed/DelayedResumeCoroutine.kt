/*
 * Runs a one-step suspending lambda that waits delayMillis milliseconds and then completes with
 * Unit. invoke builds a fresh instance through create and starts it with invokeSuspend. The first
 * pass sets resumed and hands itself to DelayHelper.delay as the continuation. When that delay
 * resumes this object, invokeSuspend takes the resumed branch, rethrows any failure carried by the
 * result and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the library\'s invokeSuspend(Result)
class DelayedResumeCoroutine(
    i: Int,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(i, completion), Function2<Long, Continuation<Any?>?, Any?> {

    @JvmField
    var resumed: Boolean = false

    @JvmField
    var delayMillis: Long = 0

    override fun invokeSuspend(o: Any?): Any? {
        val delay =  delayMillis
        if (resumed) {
            if (!resumed) {
                Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(o)
        } else {
            ResultKt.throwOnFailure(o)
            delayMillis = delay
            // Set before the delay call, so that when DelayHelper resumes this object,
            // invokeSuspend takes the resumption branch instead of delaying again.
            resumed = true
            val suspendResult = DelayHelper.delay(
                delay,this
            )

            // If the delay finished without suspending, execution falls through and completes with
            // Unit at once.
            if(suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }

        return Unit
    }

    override fun invoke(millis: Long, completion: Continuation<Any?>?): Any? {
        return (create(completion, millis) as DelayedResumeCoroutine).invokeSuspend(Unit)
    }

    override fun create(
        completion: Continuation<Any?>?,
        value: Any?
    ): Continuation<Any?>? {
        return DelayedResumeCoroutine(2, completion).apply {
            // Any Number is accepted, so an Int 500 becomes 500L; a non-number argument fails here
            // with ClassCastException.
            delayMillis = (value as Number).toLong()
        }
    }
}
