/*
 * Waits for the long-press timeout read from the cache's timing local, then runs the cache's
 * source resource and closes one of two slots on the cache. call builds a fresh copy through
 * create, keeping cache and caseIndex, and starts it with Unit. caseIndex 0 works on closed,
 * closeJob and closeScope, and 1 on their Alt twins; in both, a set trimOnClose first performs
 * haptic feedback type 0.
 */
package unnamed

import androidx.compose.ui.hapticfeedback.HapticFeedback as FeedbackImpl
import androidx.compose.ui.hapticfeedback.HapticFeedback as FeedbackProvider
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ViewConfiguration as TimingConfig
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the library\'s invokeSuspend(Result)
class CacheCloseLambda(
    val cache: CacheOwner,
    completion: Continuation<*>?,val caseIndex: Byte
) : SuspendLambdaBody(2, completion),
    TwoArgFunction {

    // Set once the delay has been started
    var label: Boolean = false

    /**
     * The first argument must be the scope and the second the continuation; wrong types fail with
     * ClassCastException before any work starts.
     */
    override fun call(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>, p1 as TaskScope) as CacheCloseLambda).invokeSuspend(Unit)

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        CacheCloseLambda(cache, completion, caseIndex)

    override fun invokeSuspend(result: Any?): Any? {
        if (label) {
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val delayMillis = ((LocalLookup.read(cache, Locals.timing) as TimingConfig).delayMillis())
            // Set before the delay so that a resume after suspension takes the first branch and
            // neither reads the timeout nor delays again.
            label = true
            if (Delays.delayFor(delayMillis, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        cache.sourceResource?.produce()
        // Any other caseIndex ends after produce without touching a flag.
        when (caseIndex){
            0x0.toByte() -> {
                if (cache.trimOnClose) {
                    ((LocalLookup.read(cache, Locals.feedback) as FeedbackProvider) as FeedbackImpl).perform(0)
                }
                cache.closed = true
                // The job is cancelled with no cause before its reference is dropped, since once
                // it is nulled it can no longer be cancelled through the cache.
                cache.closeJob?.cancel(null)
                cache.closeJob = null
                cache.closeScope = null
            }
            0x1.toByte() -> {
                if (cache.trimOnClose) {
                    ((LocalLookup.read(cache, Locals.feedback) as FeedbackProvider) as FeedbackImpl).perform(0)
                }
                cache.closedAlt = true
                cache.closeJobAlt?.cancel(null)
                cache.closeJobAlt = null
                cache.closeScopeAlt = null
            }
        }
        return Unit
    }
}

// The copy's names for the real view configuration's long-press timeout and the real haptic feedback.
private fun TimingConfig.delayMillis(): Long = longPressTimeoutMillis

private fun FeedbackImpl.perform(type: Int) = performHapticFeedback(HapticFeedbackType(type))
