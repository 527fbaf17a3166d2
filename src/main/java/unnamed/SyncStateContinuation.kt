/*
 * Updates the owner's uiState from one of two suspending lookups, as a suspend lambda taking a
 * CoroutineScope. invoke makes a fresh copy for the given continuation and starts it with Unit. On
 * first entry the lookup is started on this continuation. If it suspends, the marker is returned,
 * and the value later comes back as result, which the resume path keeps in outcome. Both paths
 * then write the new state with a compareAndSet loop on owner.uiState.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the library\'s invokeSuspend(Result)
class SyncStateContinuation(
    val owner: SessionViewModel,
    completion: Continuation<Unit>?,
    val variant: Byte
) : SuspendLambdaBase(2, completion), CoroutineFunction {

    /**
     * False on first entry and true on resume, so each lookup is started only once.
     */
    var invoked: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val p1 = p1 as CoroutineScope
                val p2 = p2 as Continuation<*>
                return (create(p2, p1) as SyncStateContinuation).invokeSuspend(Unit)
            }
            else -> {
                val p1 = p1 as CoroutineScope
                val p2 = p2 as Continuation<*>
                return (create(p2, p1) as SyncStateContinuation).invokeSuspend(Unit)
            }
        }
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        return when (variant.toInt()) {
            0 -> SyncStateContinuation(owner, completion as Continuation<Unit>, 0)
            else -> SyncStateContinuation(owner, completion as Continuation<Unit>, 1)
        }
    }

    // Variant 0 loads the stored session; any other variant fetches the account data.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Starts as result so that, on resume, the value the lookup delivered is used below
        // without calling the lookup again.
        var outcome = result
        when (variant.toInt()) {
            0 -> {
                if (invoked) {
                    if (!invoked) {
                        Assert.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val store = owner.sessionStore
                    val name = owner.route
                    invoked = true
                    // The store is loaded with the whole route object as the key, and this
                    // continuation is the one resumed if the load suspends.
                    outcome = suspend { store.load(name) }.startCoroutineUninterceptedOrReturn(this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                // The loaded session is null when no invite has the code: the code is then marked not valid.
                val session = outcome as ProfileInfo?
                val state = owner.uiState
                // Retry until the state update is applied atomically.
                while (true) {
                    // current is read again on every pass, so a concurrent change makes
                    // compareAndSet fail; the copy is then rebuilt from the newer value rather
                    // than overwriting it.
                    val current = state.value as UiState
                    // session is written on every attempt, and invalid is added only when it is
                    // null; for example, a null load yields a copy with invalid = true.
                    val updated = state.compareAndSet(
                        current,
                        UiState.copy(
                            current,
                            session,
                            null,
                            null,
                            26
                        ).let { if (session == null) it.copy(invalid = true) else it }
                    )
                    if (updated) {
                        break
                    }
                }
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
                    val factory = owner.dataSourceFactory.getListing()
                    // Only the route's code is passed to the lookup, whereas variant 0 loads by
                    // the whole route.
                    val request = owner.route.code
                    invoked = true
                    // fetch may suspend. Its value then comes back through result, and
                    // throwOnFailure rethrows a failed fetch.
                    // the stored directory whose invite prefix starts the code, if any
                    outcome = suspend { runCatching { factory.directoryOf(request)?.baseUrl }.getOrNull() }.startCoroutineUninterceptedOrReturn(this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                // A directoryOf failure is caught by runCatching and, like a missing directory,
                // gives null, so uiState is left unchanged.
                val data = outcome as NamedText?
                if (data != null) {
                    val state = owner.uiState
                    // Retry until the state update is applied atomically.
                    while (true) {
                        val current = state.value as UiState
                        // Here the loaded text fills the slot that variant 0 leaves null, and the
                        // session slot is passed as null.
                        val updated = state.compareAndSet(
                            current,
                            UiState.copy(
                                current,
                                null,
                                null,
                                data.text,
                                23
                            )
                        )
                        if (updated) {
                            break
                        }
                    }
                }
                // Unit finishes the lambda whether or not a directory was found.
                return Unit
            }
        }
    }
}
