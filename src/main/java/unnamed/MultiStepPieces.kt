/*
 * Adapters and holders for MultiStepCoroutine's steps. CombineTransform turns the pair of values a
 * flow combine delivers into a MainState. ViewModelStateCollector writes each emitted MainState
 * into MainViewModel's state. PromptJob pairs one prompt request with a deferred, which the caller
 * awaits after the step has run.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/*
 * What MultiStepCoroutine's in-build steps take: the biometric prompt and its job (step 16), the combine transform
 * and the collector of step 2 (MainViewModel's state on the stored accounts and the one in use).
 */

/**
 * A merged `suspend (a, b) -> r` combine transform (compiled: Function3 with the continuation last);
 * [kind] 0 makes MainViewModel's [MainState] from the stored accounts and the account in use.
 */
class CombineTransform(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?, @JvmField val kind: Byte) :
    Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, continuation: Any?): Any? = when (kind.toInt()) {
        // The argument order follows the combine: first is the stored-account list and second is
        // the account in use, which may be null. MainState takes them the other way round. The
        // continuation is ignored because the transform returns without suspending.
        0 -> MainState(second as StoredAccount?, first as List<StoredAccount>)
        else -> throw IllegalStateException("CombineTransform kind $kind is in no file")
    }
}

/**
 * A merged flow collector that puts each value into a view model's state ([scope] is the collecting
 * coroutine's); [kind] 0: MainViewModel's [MainState].
 */
class ViewModelStateCollector(
    @JvmField val viewModel: Any,
    @JvmField val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @JvmField val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            // Both the view model and the value are cast, so kind 0 paired with another view model
            // or value type fails with ClassCastException on the first emission.
            0 -> (viewModel as MainViewModel).state.value = value as MainState
            else -> throw IllegalStateException("ViewModelStateCollector kind $kind is in no file")
        }
    }
}

/** The biometric prompt as its steps hold it: [host] the activity it shows on, [prompter] the prompt (step 16). */
class BiometricHelper(@JvmField val host: Any?, @JvmField val prompter: Any)

/** One biometric prompt to show ([request]) and where its outcome goes ([result]); MultiStepCoroutine step 16 runs it. */
class PromptJob(@JvmField val request: PromptRequest, @JvmField val result: CompletableDeferred<PromptResult>)
