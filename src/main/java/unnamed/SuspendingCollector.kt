/*
 * Drives a suspending block over an EventScope in one of two ways, chosen by kind. invoke builds a
 * fresh copy through create, which stores the scope in collector, and then starts it with
 * invokeSuspend. Kind 0 hands its EventPass target and itself to GestureScopes.collect. Kind 1
 * repeatedly awaits events on EventPass.Initial and reports each one to its BooleanCallback
 * target. The started flag separates the first pass from later resumptions, in which the incoming
 * result is the value the pending suspension produced.
 */
package unnamed

import kotlin.coroutines.Continuation

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the library\'s invokeSuspend(Result)
class SuspendingCollector(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Byte,
) : RestrictedLambdaBase(2, completion),
    Function2<Any?, Continuation<Any?>?, Any?> {
    /**
     * False until the first invokeSuspend pass. Once it is set, every later call is treated as a
     * resumption.
     */
    @JvmField
    var started = false

    /**
     * Holds the EventScope passed to create. Kind 1 stores it again before each await, so the
     * scope is still at hand when the coroutine resumes.
     */
    @JvmField
    var collector: Any? = null

    override fun invoke(value: Any?, continuation: Continuation<Any?>?): Any? {
        val scope = value as EventScope
        // Both kinds start a fresh copy. Kind 1 reports COROUTINE_SUSPENDED whatever the start
        // returned, since its body returns that marker whenever it leaves by awaiting.
        return if (this.kind == 0.toByte()) {
            (create(continuation, scope) as SuspendingCollector).invokeSuspend(Unit)
        } else {
            (create(continuation, scope) as SuspendingCollector).invokeSuspend(Unit)
            CoroutineSingletons.COROUTINE_SUSPENDED
        }
    }

    override fun create(
        completion: Continuation<Any?>?,
        value: Any?
    ): Continuation<Any?>? {
        // The target is cast to the type its kind requires, so a kind-0 instance whose target is
        // not an EventPass fails here with ClassCastException.
        return if (this.kind == 0.toByte()) {
            val copy = SuspendingCollector(target as EventPass, completion, 0)
            copy.collector = value
            copy
        } else {
            val copy = SuspendingCollector(target as BooleanCallback, completion, 1)
            copy.collector = value
            copy
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val callback = target
        if(this.kind == 0.toByte()) {
            var outcome = result
            if (started) {
                if (started) {
                    ResultKt.throwOnFailure(outcome)
                } else {
                    Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            } else {
                ResultKt.throwOnFailure(outcome)
                val scope = collector as EventScope
                started = true
                // The whole collection is delegated to GestureScopes.collect, with this object as
                // its continuation. Its result, which may be COROUTINE_SUSPENDED, is returned
                // unchanged.
                outcome = GestureScopes.collect(scope, callback as EventPass, this@SuspendingCollector)
            }
            return outcome
        } else {
            var outcome = result
            val scope: EventScope
            if(started) {
                if (!started) {
                    Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On resumption the result holds the event produced by the pending awaitEvent, so
                // the loop below reports it before awaiting again.
                scope = collector as EventScope
                ResultKt.throwOnFailure(outcome)
            } else {
                ResultKt.throwOnFailure(outcome)
                scope = collector as EventScope
                this.collector = scope
                started = true
                outcome = scope.awaitEvent(EventPass.Initial, this)
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            // reports every event until awaiting suspends
            do {
                val event = outcome as TouchEvent
                (callback as BooleanCallback).invoke(!TouchEvents.isReleased(event))
                // The scope and flag are stored before every await, so that a resumption re-enters
                // this loop with the same scope.
                this.collector = scope
                started = true
                outcome = scope.awaitEvent(EventPass.Initial, this)
            } while (outcome != CoroutineSingletons.COROUTINE_SUSPENDED)
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
    }
}
