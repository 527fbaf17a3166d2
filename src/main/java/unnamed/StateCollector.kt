/*
 * Suspending two-argument block that collects a store and hands each value to a callback. invoke
 * builds a fresh instance through create, which keeps the first argument as the scope, and then
 * starts invokeSuspend. Mode 0 collects the store as a plain flow; any other mode collects it as a
 * shared store.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the library\'s invokeSuspend(Result)
class StateCollector(val store: SourceFlow<Any?>, val callback: StoreCallback, completion: ContinuationHandle?, val mode: Byte) :
    SuspendLambdaBase(2, completion), TwoArgFunction { // StateStore, StateCallback, SuspendBlock mean other things elsewhere
    /**
     * False on the first entry, which starts collecting. A resumed entry only rethrows a failed
     * result and returns Unit.
     */
    var resumed: Boolean = false
    var stateIndex: Any? = null

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Works on a new instance, so each call starts with resumed set to false.
        return (create(completion as ContinuationHandle, scope) as StateCollector).invokeSuspend(Unit)
    }

    override fun create(completion: ContinuationHandle, value: Any?): ContinuationHandle {
        val f = StateCollector(store, callback, completion, mode)
        f.stateIndex = value
        return f
    }

    override fun invokeSuspend(result: Any?): Any? {
        val type = this.mode
        if (type.toInt() == 0) {
            if (this.resumed) {
                Results.throwOnFailure(result)
            } else {
                Results.throwOnFailure(result)
                this.resumed = true
                val block = CollectBlock(this.stateIndex as CoroutineScopeBase, this.callback, null)
                // Returning the marker suspends. Because this is passed as the continuation, the
                // block is entered again with resumed true when collecting finishes.
                if (FlowCollecting.collectWith(this.store, block, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            return Unit
        } else {
            if (this.resumed) {
                Results.throwOnFailure(result)
            } else {
                Results.throwOnFailure(result)
                this.resumed = true
                val block = SharedCollectBlock(this.stateIndex as CoroutineScopeBase, this.callback, null)
                // Any mode other than 0 needs store to be a SharedStateStore, or this cast throws.
                val stores = this.store as SharedStateStore
                if (stores.collectShared(block, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            return Unit
        }
    }
}
